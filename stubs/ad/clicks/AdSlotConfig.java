// Stand-in for a myTarget SDK internal (ad slot request config), which no registry serves: only the members the app's files call.
package ad.clicks;

import sdk.CustomParams;

public class AdSlotConfig {
    public int slotId;
    public String formats = "";
    public int cachePolicy;
    public String bidId;
    public final CustomParams customParams = new CustomParams();
}
