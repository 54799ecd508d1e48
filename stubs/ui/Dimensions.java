// Stand-in for a myTarget SDK internal (dp conversion), which no registry serves: only the members the app's files call.
package ui;

import android.content.Context;

public final class Dimensions {
    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
