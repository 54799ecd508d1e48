// Stand-in for an ExoPlayer/media3 build's internal as bundled in an ad SDK (subtitle format support), which no registry serves: only the members the app's files call.
package v1;

public interface j_2 {
}
