// Stand-in for a myTarget SDK internal (MRAID bridge listener), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;

import mraid.MraidBridge;

public interface MraidBridgeListener {
    void onConsoleMessage(ConsoleMessage consoleMessage, MraidBridge bridge);

    void onJsAlert(String message, JsResult jsResult);
}
