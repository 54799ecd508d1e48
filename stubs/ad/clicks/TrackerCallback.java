// Stand-in for a myTarget SDK internal (viewability tracker callback), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.view.View;

public class TrackerCallback {
    public TrackerCallback(int kind, Object owner, View view) {
    }
}
