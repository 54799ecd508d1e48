// Stand-in for a myTarget SDK internal (VAST creative), which no registry serves: only the members the app's files call.
package ad.clicks;

import tracking.EventTracker;

public class Creative {
    public String label;
    public String url;
    public String delivery;
    public int priority;
    public int width;
    public int height;
    public final EventTracker tracker = new EventTracker();
}
