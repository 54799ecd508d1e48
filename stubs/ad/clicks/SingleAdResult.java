// Stand-in for a myTarget SDK internal (single ad parse result), which no registry serves: only the members the app's files call.
package ad.clicks;

import mediation.MediationResult;

public class SingleAdResult extends ParseResult {
    public Object item;
    public MediationResult mediation;
}
