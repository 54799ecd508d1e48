// Stand-in for a myTarget SDK internal (ad choices builder; builds none), which no registry serves: only the members the app's files call.
package admanager;

import android.content.Context;
import app.wrapper.TaggedWrapper;
import org.json.JSONObject;

public final class AdManager {
    public static TaggedWrapper createAdChoices(JSONObject json, Object parent, String source, int index, boolean logErrors, Context context) {
        return null;
    }
}
