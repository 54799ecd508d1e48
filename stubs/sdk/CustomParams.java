// Stand-in for a myTarget SDK internal (custom request params), which no registry serves: only the members the app's files call.
package sdk;

import java.util.HashMap;

public class CustomParams {
    public final HashMap<String, String> fullParams = new HashMap<>();
    public final HashMap<String, String> limitedParams = new HashMap<>();

    public synchronized String get(String key) {
        return fullParams.get(key);
    }
}
