/*
 * Holds the three page indices in one JVM-static array.
 */
package ads.placement

/** Pages of the filter preview pager that hold a native ad ("native_list"), as final indices. */
object AdPositions {
    @JvmField
    val positions = intArrayOf(2, 5, 9)
}
