// Stand-in for androidx.work's ConstraintProxy receivers (package-private in work-runtime 2.9.1, so Kotlin
// can't reach them): only the members the app's files call.
package systemalarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class ConstraintProxy extends BroadcastReceiver {
    /**
     * Does nothing; work-runtime's version asks SystemAlarmService to recheck constraints.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public static class BatteryNotLowProxy extends ConstraintProxy {
    }

    public static class BatteryChargingProxy extends ConstraintProxy {
    }

    public static class StorageNotLowProxy extends ConstraintProxy {
    }

    public static class NetworkStateProxy extends ConstraintProxy {
    }
}
