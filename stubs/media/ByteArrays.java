// Stand-in for an ExoPlayer build's internal as bundled in an ad SDK (empty byte array), which no registry serves: only the members the app's files call.
package media;

public final class ByteArrays {
    public static final byte[] EMPTY = new byte[0];
}
