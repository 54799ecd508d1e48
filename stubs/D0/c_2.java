// Stand-in for an ExoPlayer/media3 build's internal as bundled in an ad SDK (decoder input buffer), which no registry serves: only the members the app's files call.
package D0;

import android.media.MediaCodec;

public class c_2 {
    public MediaCodec.CryptoInfo i;
}
