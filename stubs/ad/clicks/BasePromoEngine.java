// Stand-in for a myTarget SDK internal (promo engine), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.content.Context;

public class BasePromoEngine {
    public Context context;

    public void dismiss() {
    }
}
