// Stand-in for a myTarget SDK internal (link opener; opens nothing here), which no registry serves: only the members the app's files call.
package links;

import android.content.Context;

public final class LinkOpener {
    public static boolean open(Context context, String link, Object a, Object b, Object c) {
        return false;
    }
}
