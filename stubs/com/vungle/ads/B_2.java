// Stand-in for a Vungle SDK internal (com.vungle.ads.B_2), which no registry serves: only the members the app's files call (PreloadTask's library cases); nothing runs.
package com.vungle.ads;

public class B_2 {
}
