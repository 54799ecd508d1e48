// Stand-in for a myTarget SDK internal (response parser), which no registry serves: only the members the app's files call.
package parsing;

import ad.clicks.AdLoadSettings;
import ad.clicks.AdRequestData;
import ad.clicks.AdResponse;
import ad.clicks.AdSlotConfig;
import android.content.Context;
import java.util.ArrayList;
import metrics.RequestMetrics;
import result.ResultHolder;

public interface ResponseParser {
    AdResponse parse(String data, AdRequestData request, AdResponse previous, AdSlotConfig config, AdLoadSettings settings,
                     RequestMetrics metrics, ArrayList<String> hosts, ResultHolder result, Context context);
}
