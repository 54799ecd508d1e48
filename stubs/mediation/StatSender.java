// Stand-in for a myTarget SDK internal (statistics sender; sends nothing), which no registry serves: only the members the app's files call.
package mediation;

import android.content.Context;

public final class StatSender {
    public static void send(Context context, Object stats) {
    }
}
