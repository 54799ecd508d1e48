// Stand-in for a library-internal stream helper (reads a stream to its end), which no registry serves as such: only the members the app's files call.
package stream

import java.io.InputStream

object StreamUtils {
    @JvmStatic
    fun consume(stream: InputStream) {
        val buffer = ByteArray(4096)
        while (stream.read(buffer) != -1) {
        }
    }
}
