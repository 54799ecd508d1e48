// Stand-in for a myTarget SDK internal (banner data parser), which no registry serves: only the members the app's files call.
package banners;

import ad.clicks.AdConfig;
import ad.clicks.AdRequest;
import ad.clicks.OptionItem;
import ad.clicks.ParseError;
import android.content.Context;
import listeners.ErrorListener;
import org.json.JSONObject;

public class BannerDataParser {
    public BannerDataParser(AdRequest request, AdConfig config, Context context, int kind) {
    }

    /** Reads the fields every banner has (type, id). */
    public void parseCommon(JSONObject json, OptionItem item) {
        item.type = json.optString("type", "");
        item.sourceField = json.optString("id", "");
    }

    public static String extractSource(JSONObject json, ErrorListener listener) {
        return json.optString("source", "");
    }

    public static String wrapMraid(String mraid, String source) {
        return null;
    }
}
