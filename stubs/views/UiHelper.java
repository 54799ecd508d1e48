// Stand-in for a myTarget SDK internal (view helper), which no registry serves: only the members the app's files call.
package views;

import android.content.Context;
import android.view.View;

public class UiHelper {
    public UiHelper(Context context) {
    }

    public static void setTestTag(View view, String tag) {
        view.setContentDescription(tag);
    }
}
