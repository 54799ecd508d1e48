// Stand-in for an AppLovin SDK internal (com.applovin.impl.ma_2), which no registry serves: only the members the app's files call (PreloadTask's library cases); nothing runs.
package com.applovin.impl;

import org.json.JSONObject;

public class ma_2 {
    public static void a(ma_2 owner, String name, la_2 item, Object extra, JSONObject json) {
    }
}
