// Stand-in for a myTarget SDK internal (promo view listener), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.content.Context;

public interface PromoViewListener {
    void onReady();

    void onAdStarted(Context context);
}
