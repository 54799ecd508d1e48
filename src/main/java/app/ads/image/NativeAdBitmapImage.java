/*
 * Adapts an ImageResource to the ads SDK's NativeAd.Image. The constructor wraps the resource's
 * bitmap in a BitmapDrawable and parses its url into a Uri, and the getters return these with a
 * fixed scale of 1.0.
 */
package app.ads.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.media.ImageResource;

import com.google.android.gms.ads.formats.NativeAd;

public final class NativeAdBitmapImage extends NativeAd.Image {
    public BitmapDrawable drawable;
    public final Uri uri;

    public NativeAdBitmapImage(ImageResource imageResource, Resources resource) {
        Bitmap bitmap;
        bitmap = imageResource.getBitmap();
        // When getBitmap returns null, drawable stays null and getDrawable returns null, while the
        // Uri is still set.
        if (bitmap != null) {
            this.drawable = new BitmapDrawable(resource, bitmap);
        }
        this.uri = Uri.parse(imageResource.url);
    }

    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public double getScale() {
        return 1.0d;
    }

    @Override
    public Uri getUri() {
        return this.uri;
    }
}
