// Stand-in for a myTarget SDK internal (banner parse result), which no registry serves: only the members the app's files call.
package ad.clicks;

import mediation.MediationResult;

public class BannerResult extends ParseResult {
    public boolean hasAdditionalAds;
    public OptionItem banner;
    public MediationResult mediation;
}
