// Stand-in for an InMobi SDK internal (com.inmobi.media.S1_2), which no registry serves: only the members the app's files call (PreloadTask's library cases); nothing runs.
package com.inmobi.media;

import android.os.Handler;
import android.webkit.WebView;

public class S1_2 {
    public static void a(S1_2 client, N1_2 info, Handler handler, T1_2 listener, WebView webView) {
    }
}
