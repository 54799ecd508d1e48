// Stand-in for okio's ByteString as bundled in a library, which no registry serves: only the members the app's files call.
package buffers;

public class Bytes {
    public final byte[] data;

    public Bytes(byte[] data) {
        this.data = data;
    }
}
