// Stand-in for a myTarget SDK internal (progress statistic), which no registry serves: only the members the app's files call.
package ad.clicks;

public class ProgressStat extends StatEntry {
    public float value;
    public float time;
    public float percent;
}
