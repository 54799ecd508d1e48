// Stand-in for a myTarget SDK internal (OM data parser; keeps the wrapper it is given), which no registry serves: only the members the app's files call.
package app.tabs;

import ad.clicks.AdConfig;
import android.content.Context;
import app.wrapper.TaggedWrapper;
import org.json.JSONObject;

public class OmDataParser {
    public OmDataParser(AdConfig config, String url, boolean logErrors, Context context) {
    }

    public TaggedWrapper merge(TaggedWrapper wrapper, JSONObject omData) {
        return wrapper;
    }
}
