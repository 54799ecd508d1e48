// Stand-in for appcompat AppCompatDelegateImpl's private window state, which no registry serves: only the members the app's files call.
package app.ads.handler;

import android.view.Window;
import androidx.appcompat.view.menu.MenuBuilder;

public class WindowDelegate {
    public PanelState[] panels;
    public boolean hasActionBar;
    public boolean isDestroyed;
    public Window window;

    public void callOnPanelClosed(int featureId, PanelState panel, MenuBuilder menu) {
    }

    /**
     * Empty; appcompat's version dismisses the panel, reporting it if doCallback.
     */
    public void closePanel(PanelState panel, boolean doCallback) {
    }
}
