// Stand-in for a myTarget SDK internal (statistic entry), which no registry serves: only the members the app's files call.
package ad.clicks;

public class StatEntry {
    public String type;
    public String url;
    public boolean urlEncoded;
}
