// Stand-in for a myTarget SDK internal (MRAID banner view; stays empty, as the web banner view), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.content.Context;

public class MraidBannerView extends WebBannerView {
    public MraidBannerView(Context context) {
        super(context);
    }
}
