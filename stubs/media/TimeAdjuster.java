// Stand-in for an ExoPlayer build's internal as bundled in an ad SDK (timestamp adjuster), which no registry serves: only the members the app's files call.
package media;

public class TimeAdjuster {
    /**
     * Returns the time unchanged; ExoPlayer's TimestampAdjuster adds its offset.
     */
    public long adjust(long timeUs) {
        return timeUs;
    }
}
