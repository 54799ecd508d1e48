// Stand-in for a myTarget SDK internal (image loader), which no registry serves: only the members the app's files call.
package images;

import android.content.Context;

public class ImageLoader {
    public ImageLoader(Context context, int kind) {
    }
}
