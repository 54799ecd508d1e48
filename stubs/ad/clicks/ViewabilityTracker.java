// Stand-in for a myTarget SDK internal (viewability tracker; tracks nothing), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.view.View;

public class ViewabilityTracker {
    public Object listener;

    public ViewabilityTracker(ViewabilityConfig config, StatHolder stats, boolean started) {
    }

    public void start(View view) {
    }

    public void stop() {
    }
}
