// Stand-in for a Firebase Crashlytics internal (report controller), which no registry serves: only the members the app's files call.
package reports;

import com.google.android.gms.tasks.Task;

public class ReportController {
    public Worker worker;

    public interface Worker {
        Task<?> submit(Runnable task);
    }
}
