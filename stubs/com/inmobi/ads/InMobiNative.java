// Stand-in for the InMobi SDK's native ad (InMobiNative), which no registry serves: only the members the app's files call. It has no ad to show, so no primary view.
package com.inmobi.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class InMobiNative {
    public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int viewWidth) {
        return null;
    }
}
