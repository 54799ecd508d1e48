// Stand-in for a myTarget SDK internal (plain response parser; parses no ad), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.content.Context;
import java.util.ArrayList;
import metrics.RequestMetrics;
import parsing.ResponseParser;
import result.ResultHolder;

public class SimpleResponseParser implements ResponseParser {
    @Override
    public AdResponse parse(String data, AdRequestData request, AdResponse previous, AdSlotConfig config, AdLoadSettings settings,
                            RequestMetrics metrics, ArrayList<String> hosts, ResultHolder result, Context context) {
        return null;
    }
}
