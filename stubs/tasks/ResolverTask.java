// Stand-in for a myTarget SDK internal (stat sending task; sends nothing), which no registry serves: only the members the app's files call.
package tasks;

import ad.clicks.AdRequestResolver;
import android.content.Context;
import java.util.ArrayList;

public class ResolverTask implements Runnable {
    public ResolverTask(AdRequestResolver resolver, ArrayList stats, Object params, Context context, int kind) {
    }

    @Override
    public void run() {
    }
}
