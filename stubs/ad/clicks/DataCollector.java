// Stand-in for a myTarget SDK internal (device data collector; collects nothing), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.content.Context;
import env.EnvironmentInfo;
import java.util.HashMap;
import java.util.Map;
import metrics.RequestMetrics;
import privacy.PrivacyState;

public class DataCollector {
    public static final DataCollector shared = new DataCollector();

    public Map<String, String> collect(EnvironmentInfo environment, PrivacyState privacy, RequestMetrics metrics, Context context) {
        return new HashMap<>();
    }
}
