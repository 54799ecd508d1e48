// Stand-in for a myTarget SDK internal (ad response parser interface), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.content.Context;
import java.util.ArrayList;
import listeners.ErrorListener;
import markup.MarkupSource;
import org.json.JSONObject;

public interface AdParser {
    ParseResult parseAd(JSONObject response, AdRequest request, AdConfig config, ErrorListener listener, Context context);

    ParseResult parseMarkup(String data, AdRequest request, ParseResult previous, AdConfig config, MarkupContext context,
                            MarkupSource source, ArrayList contexts, ErrorListener listener, Context androidContext);
}
