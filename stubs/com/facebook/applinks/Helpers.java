// Stand-in for Moshi's JSON reader options as bundled in a library, which no registry serves: only the members the app's files call.
package com.facebook.applinks;

import buffers.Bytes;

public final class Helpers {
    public static Object selectOptions(Bytes[] encoded) {
        return encoded;
    }
}
