// Stand-in for an ExoPlayer 2 internal as bundled in a library (util; PCM frame size as media3 computes it), which no registry serves: only the members the app's files call.
package exoutil;

public final class ExoUtils {
    public static int pcmFrameSize(int pcmEncoding, int channelCount) {
        return androidx.media3.common.util.Util.getPcmFrameSize(pcmEncoding, channelCount);
    }
}
