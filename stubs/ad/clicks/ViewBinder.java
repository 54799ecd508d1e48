// Stand-in for an SDK-internal view binder (binds a click area to a native ad's binder), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.view.View;

public class ViewBinder {
    public static void bind(View view, Object binder) {
    }
}
