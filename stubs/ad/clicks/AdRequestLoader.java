// Stand-in for a myTarget SDK internal (ad request loader; no network, every load fails with no response), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.content.Context;
import java.util.HashMap;
import net.HttpResponse;

public class AdRequestLoader {
    public HttpResponse load(Context context, String url, String body, HashMap<String, String> headers) {
        return new HttpResponse();
    }
}
