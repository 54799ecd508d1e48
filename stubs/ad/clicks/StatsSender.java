// Stand-in for a myTarget SDK internal (statistics sender; sends nothing), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.content.Context;
import java.util.List;

public final class StatsSender {
    public static void sendStats(Context context, List<?> stats) {
    }
}
