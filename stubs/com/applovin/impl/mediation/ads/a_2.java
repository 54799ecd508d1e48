// Stand-in for an AppLovin SDK internal (com.applovin.impl.mediation.ads.a_2), which no registry serves: only the members the app's files call (PreloadTask's library cases); nothing runs.
package com.applovin.impl.mediation.ads;

public class a_2 {
    public static class a_3 {
    }
}
