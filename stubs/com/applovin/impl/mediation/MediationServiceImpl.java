// Stand-in for AppLovin's MediationServiceImpl (an SDK internal), which no registry serves: only the members the app's files call (PreloadTask's library cases); nothing runs.
package com.applovin.impl.mediation;

import android.app.Activity;
import com.applovin.impl.ie;
import com.applovin.impl.mediation.ads.a_2;

public class MediationServiceImpl {
    public static void f(MediationServiceImpl service, ie adInfo, g_2 mediatedAd, Activity activity, a_2.a_3 listener) {
    }
}
