// Stand-in for a myTarget SDK internal (ad content item), which no registry serves: only the members the app's files call.
package ad.clicks;

import tracking.EventTracker;

public class AdItem {
    public String delivery;
    public int priority;
    public final EventTracker tracker = new EventTracker();
}
