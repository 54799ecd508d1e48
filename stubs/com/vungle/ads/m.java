// Stand-in for a Vungle SDK internal (com.vungle.ads.m), which no registry serves: only the members the app's files call (PreloadTask's library cases); nothing runs.
package com.vungle.ads;

import com.vungle.ads.internal.protos.Sdk;

public class m {
    public static void a(Sdk.SDKError.b_2 error, String tag, String time, String serverUrl, String path) {
    }
}
