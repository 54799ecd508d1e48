// Stand-in for a myTarget SDK internal (mediation listener), which no registry serves: only the members the app's files call.
package mediation;

import adapters.StandardAdapter;
import errors.AdLoadError;

public interface MediationListener {
    Object getEngine();

    Object getNetworkData();

    void onNoAd(AdLoadError error, StandardAdapter adapter);
}
