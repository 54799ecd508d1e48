// Stand-in for a myTarget SDK internal (banner card view; shows nothing), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerCardView extends FrameLayout {
    public BannerSlotData banner;
    public BannerSlot listener;

    public BannerCardView(Context context, BarColorSettings colors, ImageCache imageCache) {
        super(context);
    }

    public void setBanner(BannerSlotData banner) {
        this.banner = banner;
    }

    public void setListener(BannerSlot listener) {
        this.listener = listener;
    }
}
