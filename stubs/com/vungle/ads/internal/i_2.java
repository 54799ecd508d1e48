// Stand-in for a Vungle SDK internal (pre-draw check; lets every frame draw), which no registry serves: only the members the app's files call.
package com.vungle.ads.internal;

public class i_2 {
    public static boolean a(i_2 source) {
        return true;
    }
}
