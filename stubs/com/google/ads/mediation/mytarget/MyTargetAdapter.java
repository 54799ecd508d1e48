// Stand-in for AdMob's myTarget mediation adapter, which no registry serves: only the members the app's files call.
package com.google.ads.mediation.mytarget;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

public class MyTargetAdapter implements MediationBannerAdapter {
}
