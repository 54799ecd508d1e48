/*
 * One web chrome client serves two kinds of target, chosen by mode: mode 0 drives a browser
 * toolbar's progress bar and subtitle, and mode 1 forwards JavaScript console messages and alerts
 * to an MRAID bridge's listener. Any other mode, and any callback that a mode does not handle,
 * falls back to the default web chrome client behaviour. The target is cast on each call to the
 * type its mode expects, so a mismatched pairing fails with a ClassCastException.
 */
package ad.clicks;

import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import logging.Logger;
import mraid.MraidBridge;

public final class WebChromeEventHandler extends WebChromeClient {
    public final int mode;
    /**
     * Its type must match the mode: the toolbar layout for 0, the MRAID bridge for 1.
     */
    public final Object target;

    public WebChromeEventHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        boolean handled;
        switch (this.mode) {
            case 1:
                // The message is logged even when no listener exists; returning true tells the web
                // view the message was consumed.
                Logger.log((String) null, "MraidBridge: JS console message - " + consoleMessage.message() + " - at line " + consoleMessage.lineNumber());
                MraidBridge bridge = (MraidBridge) this.target;
                MraidBridgeListener bridgeListener = (MraidBridgeListener) bridge.listener;
                if (bridgeListener != null) {
                    bridgeListener.onConsoleMessage(consoleMessage, bridge);
                    handled = true;
                } else {
                    // With no listener, the default handling decides the result.
                    handled = super.onConsoleMessage(consoleMessage);
                }
                return handled;
            default:
                return super.onConsoleMessage(consoleMessage);
        }
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        boolean handled;
        switch (this.mode) {
            case 1:
                MraidBridgeListener bridgeListener = (MraidBridgeListener) ((MraidBridge) this.target).listener;
                if (bridgeListener != null) {
                    // Handing over the JsResult makes the listener responsible for confirming or
                    // cancelling the dialog; returning true stops the web view from showing its
                    // own alert.
                    bridgeListener.onJsAlert(message, jsResult);
                    handled = true;
                } else {
                    handled = super.onJsAlert(webView, url, message, jsResult);
                }
                return handled;
            default:
                return super.onJsAlert(webView, url, message, jsResult);
        }
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        switch (this.mode) {
            case 0:
                BrowserToolbarLayout browserToolbarLayout = (BrowserToolbarLayout) this.target;
                // The bar appears and the divider hides only when an update below 100 arrives
                // while the bar is gone, such as progress 10 after a finished load; at 100 the bar
                // hides and the divider returns.
                if (progress < 100 && browserToolbarLayout.progressBar.getVisibility() == View.GONE) {
                    browserToolbarLayout.progressBar.setVisibility(View.VISIBLE);
                    browserToolbarLayout.divider.setVisibility(View.GONE);
                }
                browserToolbarLayout.progressBar.setProgress(progress);
                if (progress >= 100) {
                    browserToolbarLayout.progressBar.setVisibility(View.GONE);
                    browserToolbarLayout.divider.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                super.onProgressChanged(webView, progress);
                return;
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        switch (this.mode) {
            case 0:
                super.onReceivedTitle(webView, title);
                BrowserToolbarLayout browserToolbarLayout = (BrowserToolbarLayout) this.target;
                // The subtitle uses the title read back from the web view rather than the title
                // argument, and is then made visible.
                browserToolbarLayout.subtitleText.setText(webView.getTitle());
                browserToolbarLayout.subtitleText.setVisibility(View.VISIBLE);
                return;
            default:
                super.onReceivedTitle(webView, title);
                return;
        }
    }
}
