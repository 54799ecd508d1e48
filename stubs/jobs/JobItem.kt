// Stand-in for an SDK-internal job (R8-renamed), which no registry serves: only the members the app's files call.
package jobs

class JobItem {
    companion object {
        @JvmStatic
        fun execute(item: JobItem) {}
    }
}
