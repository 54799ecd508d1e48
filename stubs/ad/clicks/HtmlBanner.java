// Stand-in for a myTarget SDK internal (HTML banner), which no registry serves: only the members the app's files call.
package ad.clicks;

public class HtmlBanner extends Banner {
    public String type;
}
