// Stand-in for myTarget's image data (url and cached bitmap), which no registry serves: only the members the app's files call.
package app.media;

import android.graphics.Bitmap;

public class ImageResource {
    public String url;
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }
}
