// Stand-in for an ExoPlayer build's internal as bundled in an ad SDK (HLS playlist parser), which no registry serves: only the members the app's files call.
package playlist;

import loading.ResponseParser;

public class PlaylistParser implements ResponseParser {
    public PlaylistParser(MultivariantPlaylist multivariant, MediaPlaylist previous) {
    }
}
