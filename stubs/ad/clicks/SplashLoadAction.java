// Stand-in for a myTarget SDK internal (load report values), which no registry serves: only the members the app's files call.
package ad.clicks;

import java.util.HashMap;

public class SplashLoadAction {
    public final HashMap<String, String> values = new HashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }
}
