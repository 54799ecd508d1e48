// Stand-in for the app's absent ad module com.veltelix.ads: its ad config debugger screen, which no registry serves: only the members the app's files call.
package com.veltelix.ads.ads;

import android.app.Activity;

public class VeltelixConfigDebuggerActivity extends Activity {
}
