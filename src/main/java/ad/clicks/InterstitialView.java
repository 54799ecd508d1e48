/*
 * Interstitial view contract: root and close views, dismissal, and setters for its listener,
 * banner and click area.
 */
package ad.clicks;

import android.view.View;

public interface InterstitialView {
  View getView();

  View getCloseButton();

  void dismiss();

  void setInterstitialPromoViewListener(InterstitialPromoViewListener listener);

  void setBanner(AdBannerSettings banner);

  void setClickArea(ViewFlags clickArea);
}
