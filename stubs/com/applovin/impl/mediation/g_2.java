// Stand-in for an AppLovin SDK internal (com.applovin.impl.mediation.g_2), which no registry serves: only the members the app's files call (PreloadTask's library cases); nothing runs.
package com.applovin.impl.mediation;

public class g_2 {
}
