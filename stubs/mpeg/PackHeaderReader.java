// Stand-in for an ExoPlayer build's internal as bundled in an ad SDK (PS pack header SCR reader; reads no timestamp), which no registry serves: only the members the app's files call.
package mpeg;

import media.ParsableBytes;

public final class PackHeaderReader {
    public static long readScrValue(ParsableBytes buffer) {
        return -9223372036854775807L;
    }
}
