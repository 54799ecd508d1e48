// Stand-in for a myTarget SDK internal (HTML banner view), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.view.View;

public interface HtmlBannerView {
    void setListener(WebViewListener listener);

    void load(HtmlBanner banner);

    View getView();
}
