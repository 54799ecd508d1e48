// Stand-in for a myTarget SDK internal (two-argument load callback base; named apart from the app's
// ads.bridge.AdLoadCallback), which no registry serves: only the members the app's files call.
package ad.clicks;

import app.wrapper.TaggedWrapper;

public class TargetLoadCallback {
    public final TaggedWrapper wrapper;
    public final ClickHandler handler;

    public TargetLoadCallback(TaggedWrapper wrapper, ClickHandler handler) {
        this.wrapper = wrapper;
        this.handler = handler;
    }
}
