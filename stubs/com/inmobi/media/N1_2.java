// Stand-in for an InMobi SDK internal (com.inmobi.media.N1_2), which no registry serves: only the members the app's files call (PreloadTask's library cases); nothing runs.
package com.inmobi.media;

public class N1_2 {
}
