// Stand-in for a Firebase Crashlytics internal task, which no registry serves: only the members the app's files call.
package jobs;

public class BoundTask implements Runnable {
    public BoundTask(int kind, Object owner, Object value) {
    }

    @Override
    public void run() {
    }
}
