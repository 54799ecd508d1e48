// Stand-in for an ExoPlayer/media3 build's internal as bundled in an ad SDK (MediaCodec adapter), which no registry serves: only the members the app's files call.
package u6;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;
import java.nio.ByteBuffer;

public interface i_2 {
    void a(Bundle parameters);

    void c(int index, int offset, int size, long presentationTimeUs);

    MediaFormat d();

    ByteBuffer f(int index);

    void flush();

    void g(Surface surface);

    void h(int index, long renderTimestampNs);

    int i();

    int j(MediaCodec.BufferInfo bufferInfo);

    ByteBuffer l(int index);

    void m(W0.e_2 listener, Handler handler);

    void p(int index, D0.c_2 buffer, long presentationTimeUs);

    void release();

    void setVideoScalingMode(int scalingMode);

    void v(int index, boolean render);
}
