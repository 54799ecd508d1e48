// Stand-in for UMP's ConsentDebugSettings, which no registry serves: only the members the app's files call.
package com.google.android.ump;

public class ConsentDebugSettings {
}
