// Stand-in for a myTarget SDK internal (banner statistics holder), which no registry serves: only the members the app's files call.
package ad.clicks;

import java.util.ArrayList;
import java.util.List;

public class StatHolder {
    public ArrayList getUrls(String type) {
        return new ArrayList<>();
    }

    public List<Object> getStats(String type) {
        return new ArrayList<>();
    }
}
