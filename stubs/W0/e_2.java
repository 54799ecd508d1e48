// Stand-in for an ExoPlayer/media3 build's internal as bundled in an ad SDK (frame rendered listener), which no registry serves: only the members the app's files call.
package W0;

public interface e_2 {
}
