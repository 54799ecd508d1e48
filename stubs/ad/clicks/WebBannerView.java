// Stand-in for a myTarget SDK internal (web banner view; stays empty), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class WebBannerView extends FrameLayout implements HtmlBannerView {
    public WebBannerView(Context context) {
        super(context);
    }

    @Override
    public void setListener(WebViewListener listener) {
    }

    @Override
    public void load(HtmlBanner banner) {
    }

    @Override
    public View getView() {
        return this;
    }
}
