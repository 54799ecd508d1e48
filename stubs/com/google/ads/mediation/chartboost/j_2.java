// Stand-in for an AdMob Chartboost mediation adapter internal (ad listener), which no registry serves: only the members the app's files call.
package com.google.ads.mediation.chartboost;

public class j_2 {
}
