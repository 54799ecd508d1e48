package ads.bridge;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

public final class WebViewBridge {
  public static final WebViewBridge INSTANCE;

  /**
   * Calls omidBridge.<method>(args), guarded so it does nothing before the bridge exists. Strings
   * starting with "{" are inserted raw as objects, other strings are quoted and escaped, and null
   * becomes null. For example, setState with "foregrounded" and "abc" gives
   * omidBridge.setState("foregrounded","abc").
   */
  public void callBridge(WebView webView, String method, Object... objs) {
    if (webView != null) {
      StringBuilder sb = new StringBuilder(128);
      sb.append("if(window.omidBridge!==undefined){omidBridge.");
      sb.append(method);
      sb.append("(");
      if (objs.length > 0) {
        for (Object obj : objs) {
          if (obj == null) {
            sb.append("null");
          } else if (obj instanceof String) {
            String objStr = obj.toString();
            if (objStr.startsWith("{")) {
              sb.append(objStr);
            } else {
              sb.append('\"');
              // escape so the value stays inside the JS string literal
              sb.append(objStr.replace("\\", "\\\\").replace("\"", "\\\""));
              sb.append('\"');
            }
          } else {
            sb.append(obj);
          }
          sb.append(",");
        }
        // Drops the trailing comma left after the last argument.
        sb.setLength(sb.length() - 1);
      }
      sb.append(")}");
      String script = sb.toString();
      Looper looper = Looper.myLooper();
      Handler handler = webView.getHandler();
      // Posts to the web view's thread when called from another looper. With no handler, the view
      // is not attached, so the script runs directly.
      if (handler != null && looper != handler.getLooper()) {
        handler.post(new TaskRunnable(0, this, webView, script));
      } else {
        evaluateJs(webView, script);
      }
    }
  }

  public static void evaluateJs(WebView webView, String script) {
    if (webView != null && !TextUtils.isEmpty(script)) {
      try {
        webView.evaluateJavascript(script, null);
      } catch (IllegalStateException e) {
        webView.loadUrl("javascript: " + script);
      }
    }
  }


  static {
    INSTANCE = new WebViewBridge();
  }
}
