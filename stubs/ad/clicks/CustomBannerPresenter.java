// Stand-in for a myTarget SDK internal (custom banner presenter), which no registry serves: only the members the app's files call.
package ad.clicks;

public class CustomBannerPresenter {
    public CustomBannerPresenter(CustomBannerView view, Object listener) {
    }

    public void load(CustomBanner banner) {
    }
}
