// Stand-in for a myTarget SDK internal (ad load completion), which no registry serves: only the members the app's files call.
package load;

import ad.clicks.AdLoadError;
import ad.clicks.AdResponse;

public interface LoadCompletion {
    void complete(AdResponse response, AdLoadError error);
}
