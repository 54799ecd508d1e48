// Stand-in for a myTarget SDK internal (additional-data parser; parses no statistic), which no registry serves: only the members the app's files call.
package additional;

import ad.clicks.AdConfig;
import ad.clicks.AdRequest;
import ad.clicks.ServiceStatistic;
import android.content.Context;
import org.json.JSONObject;
import tracking.EventTracker;

public class AdditionalDataParser {
    public AdditionalDataParser(AdRequest request, AdConfig config, Context context) {
    }

    public ServiceStatistic parseStatistic(JSONObject json, float offset) {
        return null;
    }

    public void parseTracking(EventTracker tracker, JSONObject json, String id, float offset) {
    }
}
