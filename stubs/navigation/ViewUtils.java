// Stand-in for a myTarget SDK internal (link opener: opens the URL in a browser), which no registry serves: only the members the app's files call.
package navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class ViewUtils {
    public static void open(Context context, String url, Object a, Object b, Object c) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Throwable ignored) {
        }
    }
}
