// Stand-in for a myTarget SDK internal (ad choices menu click; the close action dismisses the dialog), which no registry serves: only the members the app's files call.
package click;

import ad.clicks.InterstitialAdLayout;
import android.app.Dialog;
import android.view.View;
import menu.MenuAction;

public class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final InterstitialAdLayout layout;
    public final MenuAction action;

    public ActionClickListener(int kind, InterstitialAdLayout layout, MenuAction action) {
        this.kind = kind;
        this.layout = layout;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        Object dialog = layout.listenerRef != null ? layout.listenerRef.get() : null;
        if (dialog instanceof Dialog) {
            ((Dialog) dialog).dismiss();
        } else {
            layout.detachListener();
        }
    }
}
