// Stand-in for kotlin-reflect internals (a list helper that trims to the smallest list), which are not public API: only the member SwitchProviderLambda calls.
package listutil

object Lists {
    /**
     * Returns the list itself, untrimmed; kotlin-reflect's compact gives an empty or
     * single-element list for sizes 0 and 1 and trims capacity otherwise.
     */
    fun <T> compact(list: ArrayList<T>): List<T> = list
}
