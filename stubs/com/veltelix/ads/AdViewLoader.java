// Stand-in for the app's absent ad module com.veltelix.ads: the loader that renders a native or banner ad for a unit id into a view (every load reports no fill once), which no registry serves: only the members the app's files call.
package com.veltelix.ads;

import android.content.Context;
import android.view.View;

public final class AdViewLoader {
    public interface Listener {
        void onLoaded(View adView);

        void onFailed(String message);
    }

    private AdViewLoader() {
    }

    public static void loadNative(Context context, String network, String unitId, Listener listener) {
        listener.onFailed("No fill.");
    }

    public static void loadBanner(Context context, String network, String unitId, Listener listener) {
        listener.onFailed("No fill.");
    }
}
