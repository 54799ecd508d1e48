// Stand-in for an ExoPlayer build's internal as bundled in an ad SDK (extractor input), which no registry serves: only the members the app's files call.
package seek;

public interface PeekableInput {
    long getPosition();

    long getLength();

    void peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);
}
