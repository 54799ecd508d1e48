// Stand-in for a myTarget SDK internal (dimension helper), which no registry serves: only the members the app's files call.
package metrics;

import android.content.Context;
import android.util.TypedValue;

public final class Dimensions {
    public static float applyDimension(Context context, int unit, float value) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }
}
