// Stand-in for a myTarget SDK internal (web view holder; holds no web view here), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.content.Context;
import android.webkit.WebView;

public class WebViewHolder {
    public WebView webView;

    public WebViewHolder(Context context) {
    }

    public static void logError(Throwable error) {
    }
}
