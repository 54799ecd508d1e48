/*
 * Builds a relative layout that holds a content area plus logo and store image views. The
 * constructor creates every child view and the image loader eagerly, giving each image view a test
 * tag so tests can find it.
 */
package ad.clicks;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import images.ImageLoader;
import views.UiHelper;

public final class AppStoreCardLayout extends RelativeLayout {

    public final RelativeLayout contentLayout;
    public final UiHelper ad;
    public final boolean clickable;
    public final ImageView logoImage;
    public final ImageLoader imageLoader;
    public final ImageView storeImage;

    public AppStoreCardLayout(Context context, UiHelper adListener, boolean clickable) {
        super(context);
        this.contentLayout = new RelativeLayout(context);
        this.logoImage = new ImageView(context);
        UiHelper.setTestTag(this.logoImage, "logo_image");
        this.storeImage = new ImageView(context);
        UiHelper.setTestTag(this.storeImage, "store_image");
        // The helper and the clickable flag are only stored here; the constructor reads neither.
        this.ad = adListener;
        this.clickable = clickable;
        this.imageLoader = new ImageLoader(context, 13);
    }
}
