/*
 * Shows a title-less dialog with a transparent window sized match-parent in both directions, and
 * passes its lifecycle to a DialogListener. onCreate gives the listener the dialog and a new
 * FrameLayout content root, focus changes go to the listener before the base handling, and
 * dismissal is reported after the base dismiss.
 */
package ad.clicks;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public final class AdDialog extends Dialog {
    public final DialogListener controller;

    public AdDialog(DialogListener controller, Context context) {
        super(context);
        this.controller = controller;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        controller.onDialogDismissed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Android requires the no-title feature before setContentView, which is called just below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout layout = new FrameLayout(getContext());
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        controller.onDialogCreated(this, layout);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        controller.onDialogFocusChanged(hasFocus);
        super.onWindowFocusChanged(hasFocus);
    }
}
