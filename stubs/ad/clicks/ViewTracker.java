// Stand-in for a myTarget SDK internal (viewability tracker base), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.view.View;
import java.util.ArrayList;

public abstract class ViewTracker {
    public final ViewabilityConfig config;
    public final ArrayList statUrls;
    public boolean destroyed;

    public ViewTracker(ViewabilityConfig config, ArrayList statUrls) {
        this.config = config;
        this.statUrls = statUrls;
    }

    public abstract void onRenderTracked(View view);

    public abstract void onVisibilityChanged(boolean visible, float ratio, View view);

    public abstract void reset();

    public void destroy() {
        destroyed = true;
    }
}
