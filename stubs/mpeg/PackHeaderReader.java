// Stand-in for an ExoPlayer build's internal as bundled in an ad SDK (PS pack header SCR reader; reads no timestamp), which no registry serves: only the members the app's files call.
package mpeg;

import androidx.media3.common.C;
import media.ParsableBytes;

public final class PackHeaderReader {
    public static long readScrValue(ParsableBytes buffer) {
        // Always C.TIME_UNSET; ExoPlayer's PsDurationReader reads the pack header's SCR.
        return C.TIME_UNSET;
    }
}
