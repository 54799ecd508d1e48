// Stand-in for a Firebase Crashlytics internal (ReportQueue's rate-limited uploader), which no registry here serves: only the members the app's files call. Nothing is sent.
package reporting

import com.google.android.gms.tasks.TaskCompletionSource
import crash.CrashReport
import java.util.concurrent.atomic.AtomicInteger

class ReportUploader(val ratePerMinute: Double, val base: Double) {
    class Counter {
        val count: Any? = AtomicInteger()
    }

    val reportCounter = Counter()

    fun sendReport(report: CrashReport, completion: TaskCompletionSource<*>?) {}

    fun retryStep(): Int = 0
}
