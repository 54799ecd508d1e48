// Stand-in for a myTarget SDK internal (ad params), which no registry serves: only the members the app's files call.
package ad.clicks;

public class AdParams {
    public String host;
    public int slotId;
}
