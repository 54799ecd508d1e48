// Stand-in for a myTarget SDK internal (banner), which no registry serves: only the members the app's files call.
package ad.clicks;

public class Banner {
    public StatHolder statHolder = new StatHolder();
    public ViewabilityConfig viewabilityConfig;
    public String id;
}
