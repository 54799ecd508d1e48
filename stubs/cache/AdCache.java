// Stand-in for an ad SDK's internal (loaded ad cache), which no registry serves: only the members the app's files call.
package cache;

import java.util.concurrent.ConcurrentHashMap;

public class AdCache {
    public Object ads = new ConcurrentHashMap<Object, Object>();
}
