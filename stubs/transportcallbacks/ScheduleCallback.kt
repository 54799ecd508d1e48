// Stand-in for a Google datatransport internal (the schedule result callback), which no registry serves: only the members the app's files call.
package transportcallbacks

interface ScheduleCallback {
    fun onSchedule(error: Exception?)
}
