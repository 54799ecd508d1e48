// Stand-in for a media3 HLS internal (DefaultHlsPlaylistTracker.MediaPlaylistBundle, private in the served library): only the members the app's files call.
package playlist

import android.net.Uri

class PlaylistBundle {
    var loadPending = false

    fun loadPlaylist(url: Uri?) {}

    fun refresh(allowDeferred: Boolean) {}
}
