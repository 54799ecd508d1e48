package ad.clicks;

import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

/**
 * All three arguments may be null, and implementations must cope with that.
 */
public interface MessageBridge {

    /**
     * Receives messages from JavaScript running in a {@link android.webkit.WebView}.
     */
    @JavascriptInterface
    void sendMessage(@Nullable String type, @Nullable String name, @Nullable String messageJson);

}
