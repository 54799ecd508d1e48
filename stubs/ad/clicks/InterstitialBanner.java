// Stand-in for a myTarget SDK internal (interstitial banner), which no registry serves: only the members the app's files call.
package ad.clicks;

public class InterstitialBanner extends Banner {
    public Banner endCard;
    public String ctaText;
    public Banner nextBanner;
    public boolean closeOnClick;
}
