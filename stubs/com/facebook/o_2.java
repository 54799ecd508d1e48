// Stand-in for a myTarget SDK internal under a Facebook package name (tracking URL ping; sends nothing), which no registry serves: only the members the app's files call.
package com.facebook;

import android.content.Context;

public class o_2 implements Runnable {
    public o_2(String url, Context context) {
    }

    @Override
    public void run() {
    }
}
