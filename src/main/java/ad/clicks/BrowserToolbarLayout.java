/*
 * Builds an in-app browser screen: a toolbar with close and back buttons, a host title and a page
 * subtitle, a progress bar with a divider, and a web view holder for the content. setUrl loads the
 * page in the held web view, if there is one, and shows the page's scheme and host as the title.
 * The ids for the close and back views are generated once per process and shared by every
 * instance.
 */
package ad.clicks;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.target.common.MyTargetActivity;

import java.net.URI;

import views.UiHelper;

public final class BrowserToolbarLayout extends LinearLayout {

    /**
     * Both ids are assigned in the static initializer, so they are unique among generated view ids
     * and the same for every layout.
     */
    public static final int closeId;
    public static final int backId;

    public final RelativeLayout root;
    public final WebViewHolder webHolder;
    public final ImageButton closeButton;
    public final LinearLayout titleBar;
    public final TextView titleText;
    public BrowserListener listener;
    public final TextView subtitleText;
    public final FrameLayout content;
    public final FrameLayout progressHolder;
    public final ImageButton backButton;
    public final ProgressBar progressBar;
    public final View divider;
    public final UiHelper storeView;

    static {
        closeId = View.generateViewId();
        backId = View.generateViewId();
    }

    public BrowserToolbarLayout(MyTargetActivity activity) {
        super(activity);
        this.root = new RelativeLayout(activity);
        this.webHolder = new WebViewHolder(activity);
        this.closeButton = new ImageButton(activity);
        this.titleBar = new LinearLayout(activity);
        this.titleText = new TextView(activity);
        this.subtitleText = new TextView(activity);
        this.content = new FrameLayout(activity);
        this.progressHolder = new FrameLayout(activity);
        this.backButton = new ImageButton(activity);
        // The horizontal style makes setProgress show a filling bar instead of an indeterminate
        // spinner.
        this.progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        this.divider = new View(activity);
        this.storeView = new UiHelper(activity);
    }

    /**
     * Reduces a URL to its scheme, "://" and host, dropping any port, path and query. If parsing
     * throws, the stack trace is printed and the input is returned unchanged.
     */
    public static String toHostUrl(String url) {
        try {
            URI uri = new URI(url);
            url = uri.getScheme() + "://" + uri.getHost();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return url;
    }

    public void setListener(@Nullable BrowserListener listener) {
        this.listener = listener;
    }

    public void setUrl(@NonNull String url) {
        // The holder may have no web view; then nothing loads, but the title is still set from the
        // URL.
        WebView webView = this.webHolder.webView;
        if (webView != null) {
            try {
                webView.loadUrl(url);
            } catch (Throwable e) {
                // Load failures are logged and swallowed, so the title below is still updated.
                WebViewHolder.logError(e);
            }
        }
        this.titleText.setText(toHostUrl(url));
    }
}
