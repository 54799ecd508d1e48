// Stand-in for a myTarget SDK internal (ad error), which no registry serves: only the members the app's files call.
package loading;

import android.content.Context;

public class AdError {
    public void report(Context context) {
    }
}
