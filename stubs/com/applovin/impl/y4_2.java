// Stand-in for an AppLovin SDK internal (com.applovin.impl.y4_2), which no registry serves: only the members the app's files call (PreloadTask's library cases); nothing runs.
package com.applovin.impl;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class y4_2 {
    public static void i(y4_2 owner, View adView, FrameLayout closeButton, ViewTreeObserver observer, C3_2 listener) {
    }
}
