// Stand-in for the Unity Ads SCAR query info storage, which no registry serves: only the members the app's files call.
package k;

import java.util.concurrent.ConcurrentHashMap;

public class n_2 {
    public Object c = new ConcurrentHashMap<String, Object>();
}
