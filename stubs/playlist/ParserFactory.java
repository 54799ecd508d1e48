// Stand-in for an ExoPlayer build's internal as bundled in an ad SDK (HLS playlist parser factory), which no registry serves: only the members the app's files call.
package playlist;

import loading.ResponseParser;

public interface ParserFactory {
    ResponseParser createParser();

    ResponseParser createParser(MultivariantPlaylist multivariant, MediaPlaylist previous);
}
