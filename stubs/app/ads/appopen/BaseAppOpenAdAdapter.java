// Stand-in for AdMob Vungle adapter's app-open base class, which no registry serves: only the members the app's files call.
package app.ads.appopen;

import app.ads.vungle.VungleAdFactory;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;
import com.vungle.ads.c_2;

public abstract class BaseAppOpenAdAdapter {
    public final MediationAppOpenAdConfiguration mediationConfig;
    public final MediationAdLoadCallback callback;
    public final VungleAdFactory adFactory;

    public BaseAppOpenAdAdapter(MediationAppOpenAdConfiguration mediationConfig, MediationAdLoadCallback callback,
                                VungleAdFactory adFactory) {
        this.mediationConfig = mediationConfig;
        this.callback = callback;
        this.adFactory = adFactory;
    }

    public abstract String getAdMarkup(MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration);

    public abstract void loadAd(c_2 adConfig, MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration);
}
