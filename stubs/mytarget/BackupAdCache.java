// Stand-in for a myTarget SDK internal (R8-merged class under the name ads.bridge.BackupAdCache that the app's own native cache now holds: mediation section parser and carousel state; parses no mediation), which no registry serves: only the members the app's files call.
package mytarget;

import ad.clicks.AdConfig;
import ad.clicks.AdRequest;
import android.content.Context;
import java.util.ArrayList;
import listeners.ErrorListener;
import mediation.MediationResult;
import org.json.JSONObject;

public class BackupAdCache {
    public final ArrayList shownBanners = new ArrayList();
    public Object carousel;

    public BackupAdCache() {
    }

    public BackupAdCache(Object parser, AdRequest request, AdConfig config, Context context) {
    }

    public MediationResult parse(JSONObject json, ErrorListener listener) {
        return null;
    }
}
