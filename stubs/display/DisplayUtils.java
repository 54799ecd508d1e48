// Stand-in for a myTarget SDK internal (colour helper), which no registry serves: only the members the app's files call.
package display;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageButton;

public final class DisplayUtils {
    public static int toRippleColor(int color) {
        return color;
    }

    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void setPressedBackground(ImageButton button, int color, int pressedColor) {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        background.addState(new int[]{}, new ColorDrawable(color));
        button.setBackground(background);
    }
}
