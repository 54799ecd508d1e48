// Stand-in for a myTarget SDK internal (banner style), which no registry serves: only the members the app's files call.
package ad.clicks;

public class BannerStyle {
}
