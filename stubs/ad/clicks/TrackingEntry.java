// Stand-in for a myTarget SDK internal (VAST tracking entry), which no registry serves: only the members the app's files call.
package ad.clicks;

public class TrackingEntry {
    public String event;
    public String url;
}
