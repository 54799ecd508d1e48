// Stand-in for an SDK-internal event tracker (R8-renamed), which no registry serves: only the members the app's files call. Reports go nowhere.
package tracking;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

public class EventTracker {
    public final HashSet<Object> items = new HashSet<>();

    public void add(Collection<?> entries) {
        if (entries != null) items.addAll(entries);
    }

    public void merge(EventTracker other, float offset) {
        if (other != null) items.addAll(other.items);
    }

    /** The entries of one event type; this stand-in keeps no typed entries, so the list is empty. */
    public ArrayList<Object> get(String type) {
        return new ArrayList<>();
    }

    public static void report(EventTracker tracker, HashMap<String, Object> values) {
    }
}
