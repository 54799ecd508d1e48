// Stand-in for a myTarget SDK internal (click action; opening a link does nothing here), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.content.Context;

public class ClickAction {
    public final Object link;
    public final BannerData banner;

    public ClickAction(String link, BannerData banner) {
        this.link = link;
        this.banner = banner;
    }

    public boolean openUrl(Context context) {
        return false;
    }
}
