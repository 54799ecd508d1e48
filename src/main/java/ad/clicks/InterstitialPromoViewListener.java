/*
 * Names BannerLoader2 as the listener type for interstitial views, without adding any methods.
 */
package ad.clicks;

public interface InterstitialPromoViewListener extends BannerLoader2 {

}
