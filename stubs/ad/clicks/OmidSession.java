// Stand-in for the IAB OM SDK's ad session as bundled in myTarget; tracks nothing, which no registry serves: only the members the app's files call.
package ad.clicks;

import android.content.Context;
import android.webkit.WebView;
import com.iab.omid.library.corpmailru.adsession.CreativeType;
import omid.FriendlyObstruction;

public class OmidSession {
    public CreativeType creativeType;

    public static OmidSession create(Banner banner, int kind, Object extra, Context context) {
        return new OmidSession();
    }

    public void registerAdView(WebView view) {
    }

    public void addFriendlyObstruction(FriendlyObstruction obstruction) {
    }

    public void start() {
    }

    public void finish() {
    }
}
