// Stand-in for a myTarget SDK internal (OVV viewability statistic), which no registry serves: only the members the app's files call.
package ad.clicks;

public class OvvStat extends StatEntry {
    public float percent;
    public float value;
    public boolean ovv;
}
