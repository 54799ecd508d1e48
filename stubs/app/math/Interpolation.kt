// Stand-in for the dots indicator's inlined width interpolation: base + range * (full - fraction).
package app.math

object Interpolation {
    @JvmStatic
    fun blend(full: Float, fraction: Float, range: Float, base: Float): Float = base + range * (full - fraction)
}
