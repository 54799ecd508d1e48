// Stand-in for an InMobi SDK internal (media player observer; reports every error as handled), which no registry serves: only the members the app's files call.
package com.inmobi.media;

import android.media.MediaPlayer;

public class f8_2 {
    public static boolean a(f8_2 observer, MediaPlayer mediaPlayer, int what, int extra) {
        return true;
    }
}
