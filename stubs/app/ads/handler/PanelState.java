// Stand-in for appcompat AppCompatDelegateImpl's private panel state, which no registry serves: only the members the app's files call.
package app.ads.handler;

import androidx.appcompat.view.menu.MenuBuilder;

public class PanelState {
    public int featureId;
    public MenuBuilder menu;
}
