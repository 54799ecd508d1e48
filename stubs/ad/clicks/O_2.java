// Stand-in for a myTarget SDK internal (statistics sender; sends nothing), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.content.Context;
import java.util.List;

public final class O_2 {
    public static void d(Context context, List<?> stats) {
    }
}
