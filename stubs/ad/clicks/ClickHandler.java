// Stand-in for a myTarget SDK internal (click handler holding its ad payload; opens nothing), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.content.Context;
import java.net.URLDecoder;
import net.HttpResponse;

public class ClickHandler {
    public Object payload;
    public Object target;

    public ClickHandler() {
    }

    /** A checked response: [payload] holds the response, [target] its text (null when it failed). */
    public ClickHandler(HttpResponse response, boolean cached, String text, int kind) {
        this.payload = response;
        this.target = text;
    }

    public static String decodeUrl(String url) {
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch (Throwable t) {
            return url;
        }
    }

    public void handleClick(Banner banner, int clickArea, Context context) {
    }

    public void handleClickUrl(Banner banner, String url, int clickArea, Context context) {
    }
}
