// Stand-in for Google Mobile Ads' nativead.MediaView (stays empty), which no registry serves: only the members the app's files call.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
