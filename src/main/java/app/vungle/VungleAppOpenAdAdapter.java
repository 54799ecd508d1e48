/*
 * App-open ad adapter that passes the mediation configuration, load callback and ad factory
 * straight to BaseAppOpenAdAdapter; everything else comes from the base class except the two
 * overrides below.
 */
package app.vungle;

import app.ads.appopen.BaseAppOpenAdAdapter;

import app.ads.vungle.VungleAdFactory;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;
import com.vungle.ads.c_2;

public final class VungleAppOpenAdAdapter extends BaseAppOpenAdAdapter {
    public VungleAppOpenAdAdapter(MediationAppOpenAdConfiguration mediationConfig,
                                  MediationAdLoadCallback callback,
                                  VungleAdFactory adFactory) {
        super(mediationConfig, callback, adFactory);
    }

    @Override
    public final String getAdMarkup(MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration) {
        // Gives null for every configuration.
        return null;
    }

    @Override
    public final void loadAd(c_2 adConfig, MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration) {

    }
}
