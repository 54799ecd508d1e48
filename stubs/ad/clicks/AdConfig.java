// Stand-in for a myTarget SDK internal (ad placement config), which no registry serves: only the members the app's files call.
package ad.clicks;

public class AdConfig {
    public String placement;
    public boolean mediationEnabled;
    public int adIndex;
}
