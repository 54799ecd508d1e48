// Stand-in for a myTarget SDK internal (banner carousel), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.view.View;

public class BannerCarousel {
    public View hostView;
}
