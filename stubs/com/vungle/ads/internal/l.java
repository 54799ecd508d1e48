// Stand-in for a Vungle SDK internal (com.vungle.ads.internal.l), which no registry serves: only the members the app's files call (PreloadTask's library cases); nothing runs.
package com.vungle.ads.internal;

import android.content.Context;
import com.vungle.ads.B_2;

public class l {
    public static void c(Context context, String name, l loader, B_2 callback, Wa.f_2 listener) {
    }
}
