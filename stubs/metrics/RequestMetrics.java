// Stand-in for a myTarget SDK internal (request timing metrics), which no registry serves: only the members the app's files call.
package metrics;

import java.util.HashMap;

public class RequestMetrics {
    public final HashMap<Integer, Long> durations = new HashMap<>();
    public long startedAt;

    public void start() {
        startedAt = System.currentTimeMillis();
    }

    public void record(int step, long millis) {
        durations.put(step, millis);
    }
}
