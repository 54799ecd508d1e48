// Stand-in for an ExoPlayer build's internal as bundled in an ad SDK (big-endian int peek), which no registry serves: only the members the app's files call.
package mpeg;

public final class PackBytes {
    public static int peekInt(int position, byte[] data) {
        return ((data[position] & 0xFF) << 24) | ((data[position + 1] & 0xFF) << 16)
                | ((data[position + 2] & 0xFF) << 8) | (data[position + 3] & 0xFF);
    }
}
