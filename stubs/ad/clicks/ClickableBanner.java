// Stand-in for a myTarget SDK internal (clickable banner), which no registry serves: only the members the app's files call.
package ad.clicks;

public class ClickableBanner extends Banner {
}
