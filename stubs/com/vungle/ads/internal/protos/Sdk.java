// Stand-in for Vungle's protobuf messages (com.vungle.ads.internal.protos.Sdk), which no registry serves: only the members the app's files call (PreloadTask's library cases); nothing runs.
package com.vungle.ads.internal.protos;

public final class Sdk {
    public static final class SDKError {
        public static class b_2 {
        }
    }
}
