// Stand-in for an InMobi SDK internal (com.inmobi.media.T1_2), which no registry serves: only the members the app's files call (PreloadTask's library cases); nothing runs.
package com.inmobi.media;

public class T1_2 {
}
