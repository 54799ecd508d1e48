// Stand-in for an ExoPlayer build's internal as bundled in an ad SDK (default playlist parser factory), which no registry serves: only the members the app's files call.
package parsers;

import loading.ResponseParser;

public class DefaultParserFactory {
    /**
     * Returns a parser with no members; ExoPlayer's default factory returns an HlsPlaylistParser.
     */
    public ResponseParser createParser() {
        return new ResponseParser() {
        };
    }
}
