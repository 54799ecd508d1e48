// Stand-in for a myTarget SDK internal (mediation network data), which no registry serves: only the members the app's files call.
package mediation;

import java.util.ArrayList;
import java.util.List;

public class NetworkAdData {
    public String networkName;
    public Stats stats = new Stats();

    public static class Stats {
        public List<Object> forEvent(String event) {
            return new ArrayList<>();
        }
    }
}
