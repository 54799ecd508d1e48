// Stand-in for an ad SDK's internal (load error), which no registry serves: only the members the app's files call.
package A4;

import android.content.Context;

public class Y0_2 {
    public void c(Context context) {
    }
}
