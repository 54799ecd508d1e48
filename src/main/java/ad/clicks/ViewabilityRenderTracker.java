/*
 * A tracker that acts once a render is tracked: it sends both the inherited stat URLs and its own
 * render URLs, logs the event, then destroys itself. Visibility changes and resets are ignored.
 */
package ad.clicks;

import android.view.View;

import java.util.ArrayList;

import logging.Logger;

public final class ViewabilityRenderTracker extends ViewTracker {
    public final ArrayList list;

    public ViewabilityRenderTracker(ViewabilityConfig config, ArrayList statUrls, ArrayList renderUrls) {
        super(config, statUrls);
        this.list = renderUrls;
    }

    @Override
    public final void onRenderTracked(View view) {
        AdRequestResolver.sendStats(view.getContext(), this.statUrls);
        AdRequestResolver.sendStats(view.getContext(), this.list);
        Logger.log("ViewabilityTracker: RenderStatTracker", "Render tracked, kill self");
        destroy();
    }

    @Override
    public final void onVisibilityChanged(boolean visible, float ratio, View view) {
    }

    @Override
    public final void reset() {
    }
}
