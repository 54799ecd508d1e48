// Stand-in for the app's absent ad module com.veltelix.ads: a native ad container that stays empty, which no registry serves: only the members the app's files call.
package com.veltelix.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public static int layoutStyle;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
