// Stand-in for a myTarget SDK internal under a Unity SCAR package name (load pipeline holder), which no registry serves: only the members the app's files call.
package com.unity3d.scar.adapter.common;

import ad.clicks.AdRequestLoader;
import ad.clicks.AdResponse;
import android.content.Context;
import metrics.RequestMetrics;
import parsing.ResponseParser;
import result.ResultHolder;

public class h_2 {
    public Object a;
    public Object b;
    public Object c;

    public AdResponse d(String url, AdResponse response, ResponseParser parser, AdRequestLoader loader, RequestMetrics metrics, ResultHolder result, Context context) {
        return response;
    }

    public AdResponse e(AdResponse response, ResultHolder result, Context context) {
        return response;
    }
}
