// Stand-in for a myTarget SDK internal (mediation standard ad engine), which no registry serves: only the members the app's files call.
package mediation;

import android.content.Context;
import adapters.StandardAdapter;

public class StandardAdEngine {
    public StandardAdapter currentAdapter;
    public Object listener;
    public Object container;

    public Context context() {
        return null;
    }

    public void onNetworkLoaded(NetworkAdData data, boolean success) {
    }
}
