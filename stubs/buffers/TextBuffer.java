// Stand-in for okio's Buffer as bundled in a library; bytes kept in memory, which no registry serves: only the members the app's files call.
package buffers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class TextBuffer {
    private byte[] bytes = new byte[0];
    public long size;

    private void append(byte[] more) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(bytes, 0, bytes.length);
        out.write(more, 0, more.length);
        bytes = out.toByteArray();
        size = bytes.length;
    }

    public void writeByte(int value) {
        append(new byte[] {(byte) value});
    }

    public void writeUtf8(String text) {
        append(text.getBytes(StandardCharsets.UTF_8));
    }

    public void writeUtf8Range(int begin, int end, String text) {
        writeUtf8(text.substring(begin, end));
    }

    public byte readByte() {
        // An empty buffer throws ArrayIndexOutOfBoundsException here, where okio's Buffer throws
        // EOFException.
        byte first = bytes[0];
        bytes = Arrays.copyOfRange(bytes, 1, bytes.length);
        size = bytes.length;
        return first;
    }

    public Bytes readBytes(long count) {
        // A count beyond size throws IllegalArgumentException here, from the second copyOfRange,
        // where okio's Buffer throws EOFException.
        Bytes read = new Bytes(Arrays.copyOfRange(bytes, 0, (int) count));
        bytes = Arrays.copyOfRange(bytes, (int) count, bytes.length);
        size = bytes.length;
        return read;
    }
}
