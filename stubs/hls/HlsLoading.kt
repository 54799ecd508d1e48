// Stand-ins for media3 HLS internals (DefaultHlsPlaylistTracker's loader, chunk and tracker, private in the
// served library), which Kotlin can't reach: only the members the app's files call.
package hls

import android.net.Uri

class ChunkLoader {
    class Callback {
        var owner: Any? = null
    }

    val callback = Callback()
}

class PlaylistChunk {
    var playlistUrl: Uri? = null
}

class SourceLoader {
    class PlaylistTracker {
        val playlistBundles = HashMap<Uri?, Any?>()
    }

    val playlistTracker = PlaylistTracker()
}
