// Stand-in for an ExoPlayer 2 internal as bundled in a library (track format), which no registry serves: only the members the app's files call.
package exoformat;

public class TrackFormat {
    public String mimeType;
    public int pcmEncoding;
    public int channelCount;
}
