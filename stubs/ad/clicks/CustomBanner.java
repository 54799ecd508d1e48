// Stand-in for a myTarget SDK internal (custom banner), which no registry serves: only the members the app's files call.
package ad.clicks;

public class CustomBanner extends Banner {
}
