// Stand-in for an InMobi SDK internal (pre-draw check; lets every frame draw), which no registry serves: only the members the app's files call.
package com.inmobi.media;

public class S2_2 {
    public static boolean a(S2_2 source) {
        return true;
    }
}
