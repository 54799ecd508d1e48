// Stand-in for a myTarget SDK internal (ad item parser; parses no ad, so the caller reports no banner), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.content.Context;
import listeners.ErrorListener;
import org.json.JSONObject;

public class RewardLoadCallback {
    public RewardLoadCallback(AdRequest request, AdConfig config, Context context, int kind) {
    }

    public AdItem load(JSONObject json, String mraidScript, ErrorListener listener) {
        return null;
    }
}
