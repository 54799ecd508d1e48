// Stand-in for a media3 internal (mp4 leaf box), which no registry serves: only the members the app's files call.
package mediamp4;

import androidx.media3.common.util.ParsableByteArray;

public class DataBox {
    public ParsableByteArray data;
}
