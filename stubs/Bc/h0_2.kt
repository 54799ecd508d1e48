// Stand-in for a kotlinx.coroutines internal (a completion handler node that is handed the failure), which is internal in the real library: only the member EventDispatcher calls.
package Bc

class h0_2 {
    fun a(cause: Throwable) {
    }
}
