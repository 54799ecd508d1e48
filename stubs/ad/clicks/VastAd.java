// Stand-in for a myTarget SDK internal (VAST ad), which no registry serves: only the members the app's files call.
package ad.clicks;

import app.wrapper.TaggedWrapper;
import java.util.ArrayList;
import tracking.EventTracker;

public class VastAd extends BannerStyle {
    public String url;
    public String source;
    public float offset;
    public float skipOffset;
    public float duration;
    public float closeDelay;
    public boolean allowClose;
    public boolean hasPause;
    public boolean allowReplay;
    public TaggedWrapper wrapper;
    public final ArrayList<Creative> creatives = new ArrayList<>();
    public final EventTracker tracker = new EventTracker();

    public String getUrl() {
        return url;
    }
}
