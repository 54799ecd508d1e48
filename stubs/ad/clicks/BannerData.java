// Stand-in for a myTarget SDK internal (banner data), which no registry serves: only the members the app's files call.
package ad.clicks;

public class BannerData {
    public StatHolder statHolder = new StatHolder();
}
