// Stand-in for a myTarget SDK internal (banner promo engine), which no registry serves: only the members the app's files call.
package ad.clicks;

public class BannerPromoEngine extends BasePromoEngine {
    public Banner banner;
    public Holder listenerHolder;

    public static class Holder {
        public Object value;
    }
}
