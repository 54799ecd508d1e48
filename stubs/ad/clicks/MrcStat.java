// Stand-in for a myTarget SDK internal (MRC viewability statistic), which no registry serves: only the members the app's files call.
package ad.clicks;

public class MrcStat extends StatEntry {
    public float percent;
    public float duration;
}
