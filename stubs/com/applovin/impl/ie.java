// Stand-in for an AppLovin SDK internal (com.applovin.impl.ie), which no registry serves: only the members the app's files call (PreloadTask's library cases); nothing runs.
package com.applovin.impl;

public class ie {
}
