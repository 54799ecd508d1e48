// Stand-in for a myTarget SDK internal (click handler; opens nothing), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.content.Context;

public class k3_2 {
    public void a(P2_2 banner, int source, Context context) {
    }

    public void b(P2_2 banner, String url, int source, Context context) {
    }
}
