// Stand-in for myTarget's MyTargetActivity, which no registry serves: only the members the app's files call.
package com.my.target.common;

import android.app.Activity;

public class MyTargetActivity extends Activity {
}
