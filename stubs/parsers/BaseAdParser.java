// Stand-in for a myTarget SDK internal (response parser base; parses no ad), which no registry serves: only the members the app's files call.
package parsers;

import ad.clicks.AdLoadSettings;
import ad.clicks.AdRequestData;
import ad.clicks.AdResponse;
import ad.clicks.AdSlotConfig;
import ad.clicks.MarkupContext;
import ad.clicks.ParseError;
import android.content.Context;
import java.util.ArrayList;
import listeners.ErrorListener;
import markup.MarkupSource;
import metrics.RequestMetrics;
import org.json.JSONObject;
import parsing.ResponseParser;
import result.ResultHolder;

public class BaseAdParser implements ResponseParser {
    @Override
    public AdResponse parse(String data, AdRequestData request, AdResponse previous, AdSlotConfig config, AdLoadSettings settings,
                            RequestMetrics metrics, ArrayList<String> hosts, ResultHolder result, Context context) {
        return null;
    }

    /** The response as JSON; null (reported as invalid JSON) when it is not a JSON object. */
    public static JSONObject extractJson(String data, MarkupContext context, MarkupSource source, ArrayList contexts, ErrorListener listener) {
        try {
            return new JSONObject(data);
        } catch (Throwable t) {
            listener.reportError(ParseError.INVALID_JSON);
            return null;
        }
    }
}
