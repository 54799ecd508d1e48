// Stand-in for Google Play services' security ProviderInstaller, which no registry here serves: only the members the app's files call. There is no provider to update, so it reports installed once.
package com.google.android.gms.security;

import android.content.Context;
import android.content.Intent;

public class ProviderInstaller {
    public interface ProviderInstallListener {
        void onProviderInstalled();

        void onProviderInstallFailed(int errorCode, Intent recoveryIntent);
    }

    public static void installIfNeededAsync(Context context, ProviderInstallListener listener) {
        // Reports success at once; Play services installs it asynchronously.
        listener.onProviderInstalled();
    }
}
