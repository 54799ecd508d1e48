// Stand-in for a myTarget SDK internal (web view listener), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.webkit.WebView;
import loading.AdError;

public interface WebViewListener {
    void onWebViewReady(WebView webView);

    void onAdError(AdError error);
}
