// Stand-in for a myTarget SDK internal (banner listener), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.content.Context;
import android.view.View;

public interface BannerListener {
    void sendAdEvent(Banner banner, String event, Context context);

    void sendProgressTrackers(float timeLeft, float duration, Context context);

    void onBannerShown(Banner banner, View view);

    void onAdClosed(Banner banner, Context context);

    void onAdClosedByUser(Banner banner, Context context);

    void onAdClick(Banner banner, String url, int clickArea, Context context);
}
