// Stand-in for a myTarget SDK internal (view with a close button), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.view.View;

public interface o3 {
    View getCloseButton();
}
