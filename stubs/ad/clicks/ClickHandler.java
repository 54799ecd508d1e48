// Stand-in for a myTarget SDK internal (click handler holding its ad payload; opens nothing), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.content.Context;

public class ClickHandler {
    public Object payload;

    public void handleClick(Banner banner, int clickArea, Context context) {
    }

    public void handleClickUrl(Banner banner, String url, int clickArea, Context context) {
    }
}
