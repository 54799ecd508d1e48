// Stand-in for an ExoPlayer build's internal as bundled in an ad SDK (playlist response parser), which no registry serves: only the members the app's files call.
package loading;

public interface ResponseParser {
}
