// Stand-in for kotlinx.serialization's internal (parametrized cache entry), which no registry serves: only the members the app's files call.
package serialization;

import java.util.concurrent.ConcurrentHashMap;

public class ParametrizedEntry {
    public final Object cache = new ConcurrentHashMap<Object, Object>();
}
