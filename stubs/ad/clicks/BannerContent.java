// Stand-in for a myTarget SDK internal (banner content), which no registry serves: only the members the app's files call.
package ad.clicks;

public class BannerContent {
    public String url;
    public float skipOffset;
    public float duration;
    public app.wrapper.TaggedWrapper tagged;
    public app.wrapper.TaggedWrapper wrapper;
    public boolean directLink;
    public boolean openInBrowser;
    public AdItem content;
    public final tracking.EventTracker tracker = new tracking.EventTracker();
}
