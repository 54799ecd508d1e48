// Stand-in for an ExoPlayer/media3 build's internal as bundled in an ad SDK (frame rendered callback), which no registry serves: only the members the app's files call.
package N0;

import android.media.MediaCodec;

public class b_2 implements MediaCodec.OnFrameRenderedListener {
    public b_2(Object owner, Object listener, int kind) {
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
    }
}
