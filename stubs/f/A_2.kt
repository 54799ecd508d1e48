// Stand-in for a library internal (a callback holder ClickDispatcher kinds 8/9 fire), which no registry serves under this shape: only the member called.
package f

class A_2 {
    fun e() {
    }
}
