/*
 * Receives a banner's settings from whatever produces them.
 */
package ad.clicks;

public interface BannerConsumer {
    void setBanner(AdBannerSettings banner);
}
