// Stand-in for a myTarget SDK internal (banner view listener), which no registry serves: only the members the app's files call.
package banner;

import errors.AdLoadError;

public interface BannerListener {
    void onClick();

    void onNoAd(AdLoadError error);

    void onLoad(BannerView view);

    void onShow();
}
