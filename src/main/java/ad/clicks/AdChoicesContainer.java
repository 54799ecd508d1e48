/*
 * Holds one AdChoicesView in a FrameLayout, giving it 2dp padding and a fixed 17dp height. Once
 * both fixedWidth and fixedHeight are positive, measuring uses fixedWidth as an upper bound and
 * fixedHeight as the exact height.
 */
package ad.clicks;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import ui.Dimensions;

public final class AdChoicesContainer extends FrameLayout {
    public final AdChoicesView adChoicesView;
    public int fixedHeight;
    public int fixedWidth;

    public AdChoicesContainer(Context context) {
        super(context, null, 0);
        adChoicesView = new AdChoicesView(context);
        int padding = Dimensions.dpToPx(2, context);
        adChoicesView.setPadding(padding, padding, padding, padding);
        adChoicesView.setFixedHeight(Dimensions.dpToPx(17, context));
        addView(adChoicesView);
    }

    @NonNull
    public AdChoicesView getAdChoicesView() {
        return adChoicesView;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If either field is still zero, the parent's measure specs are passed through unchanged.
        if (fixedWidth > 0 && fixedHeight > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(fixedWidth, MeasureSpec.AT_MOST);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
