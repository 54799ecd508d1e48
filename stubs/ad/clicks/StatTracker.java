// Stand-in for a myTarget SDK internal (statistic sender; sends nothing), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.content.Context;

public class StatTracker {
    public void send(Context context, String url, Object headers, Object callback) {
    }
}
