// Stand-in for AdMob Vungle adapter's init listener, which no registry serves: only the members the app's files call.
package app.ads.vungle;

import com.google.android.gms.ads.AdError;

public interface VungleInitCallback {
    void onInitSuccess();

    void onInitFailure(AdError error);
}
