// Stand-in for a myTarget SDK internal (custom banner view; stays empty), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.content.Context;
import android.widget.FrameLayout;

public class CustomBannerView extends FrameLayout {
    public CustomBannerView(Context context) {
        super(context);
    }
}
