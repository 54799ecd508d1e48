// Stand-in for a myTarget SDK internal (click reporter), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.view.View;

public interface ClickReporter {
    void report(int kind, View view);
}
