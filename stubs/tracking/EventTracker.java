// Stand-in for an SDK-internal event tracker (R8-renamed), which no registry serves: only the members the app's files call. Reports go nowhere.
package tracking;

import java.util.HashMap;

public class EventTracker {
    public static void report(EventTracker tracker, HashMap<String, Object> values) {
    }
}
