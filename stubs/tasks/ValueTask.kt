// Stand-in for a library internal (a small task returning a value), which no registry serves under this shape: only the member SwitchProviderLambda calls.
package tasks

class ValueTask(private val value: Any?) {
    fun run(): Any? = value
}
