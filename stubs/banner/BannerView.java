// Stand-in for a myTarget SDK internal (banner view; stays empty), which no registry serves: only the members the app's files call.
package banner;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public BannerView(Context context) {
        super(context);
    }
}
