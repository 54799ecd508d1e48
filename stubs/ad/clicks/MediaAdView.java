// Stand-in for myTarget's MediaAdView (image and progress bar of a media ad; stays empty), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class MediaAdView extends FrameLayout {
    private final ImageView imageView;
    private final ProgressBar progressBarView;

    public MediaAdView(Context context) {
        super(context);
        imageView = new ImageView(context);
        progressBarView = new ProgressBar(context);
        addView(imageView);
        addView(progressBarView);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public View getProgressBarView() {
        return progressBarView;
    }
}
