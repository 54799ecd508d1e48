// Stand-in for an ExoPlayer/media3 build's internal as bundled in an ad SDK (timestamp adjuster), which no registry serves: only the members the app's files call.
package W6;

import androidx.media3.common.C;

public class z_2 {
    public long b = C.TIME_UNSET;
    public long c = C.TIME_UNSET;

    public long c() {
        return C.TIME_UNSET;
    }
}
