// Stand-in for a myTarget SDK internal (ad tracker; tracks nothing), which no registry serves: only the members the app's files call.
package tracking;

import android.view.View;

public class AdTracker {
    public int slotId;

    public AdTracker(String host, String name, int kind) {
    }

    public void start() {
    }

    public void track(View view) {
    }
}
