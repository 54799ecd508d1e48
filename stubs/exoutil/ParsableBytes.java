// Stand-in for an ExoPlayer 2 internal as bundled in a library (parsable byte array; big-endian reads), which no registry serves: only the members the app's files call.
package exoutil;

public class ParsableBytes {
    public byte[] data;
    private int position;

    public ParsableBytes(byte[] data) {
        this.data = data;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int readInt() {
        int value = ((data[position] & 0xFF) << 24) | ((data[position + 1] & 0xFF) << 16)
                | ((data[position + 2] & 0xFF) << 8) | (data[position + 3] & 0xFF);
        position += 4;
        return value;
    }
}
