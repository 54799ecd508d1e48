// Stand-in for an SDK-internal work item (R8-renamed), which no registry serves: only the members the app's files call.
package work

class WorkItem {
    companion object {
        @JvmStatic
        fun execute(item: WorkItem) {}
    }
}
