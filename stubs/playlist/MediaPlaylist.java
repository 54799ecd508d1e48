// Stand-in for an ExoPlayer build's internal as bundled in an ad SDK (HLS media playlist), which no registry serves: only the members the app's files call.
package playlist;

public class MediaPlaylist {
}
