// Stand-in for an AppLovin SDK internal (com.applovin.impl.C3_2), which no registry serves: only the members the app's files call (PreloadTask's library cases); nothing runs.
package com.applovin.impl;

public class C3_2 {
}
