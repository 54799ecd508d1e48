/*
 * Lays out a bottom-anchored panel: a list of cards with a thin divider above an optional close
 * button, centered and capped in width. Measuring sizes the close button and the divider first and
 * gives the list only the height that remains; layout stacks the views bottom-up in the same
 * order. showIn adds the panel to a container and slides the list up into view. detachListener
 * clears the listener once, then reports the stored action to the callback if both still exist.
 */
package ad.clicks;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import metrics.Dimensions;
import menu.MenuAction;

public final class InterstitialAdLayout extends FrameLayout implements OverlayPanel {
    public final int buttonHeight;
    public final ArrayList cards;
    public ImageButton closeButton;
    public final View divider;
    public final ListView listView;
    public final int maxWidth;
    /**
     * Held weakly, so the panel does not keep the controller alive; detachListener checks for a
     * cleared reference before using it.
     */
    public final WeakReference callbackRef;
    public MenuAction adData = null;
    public WeakReference listenerRef;

    public InterstitialAdLayout(Context context, ArrayList list, WeakReference callbackRef) {
        super(context);
        // Copies the incoming list, so later changes to the caller's list don't reach the panel.
        this.cards = new ArrayList(list);
        this.callbackRef = callbackRef;
        // A 500 dp width cap converted to pixels; at density 2 it is 1000 px.
        this.maxWidth = (int) Dimensions.applyDimension(context, TypedValue.COMPLEX_UNIT_DIP, 500);
        // Despite its name, this is used as the divider's exact height: half a dp, which is 1 px
        // at density 2.
        this.buttonHeight = (int) Dimensions.applyDimension(context, TypedValue.COMPLEX_UNIT_DIP, 0.5f);
        ListView listView = new ListView(context);
        this.listView = listView;
        listView.setDivider(null);
        addView(listView);
        View view = new View(context);
        this.divider = view;
        view.setBackgroundColor(-5131855);
        addView(view);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ListView list = this.listView;
        // Centers the column horizontally, but never left of the left padding. For example, right
        // 1080 with a 1000 px list and no padding gives (1080 - 1000) / 2 = 40.
        int childLeft = Math.max((right - list.getMeasuredWidth()) / 2, getPaddingLeft());
        View closeView = this.closeButton;
        if (closeView != null) {
            // The close button's bottom edge sits on the bottom padding.
            closeView.layout(childLeft, (bottom - getPaddingBottom()) - this.closeButton.getMeasuredHeight(), this.closeButton.getMeasuredWidth() + childLeft, bottom - getPaddingBottom());
        }
        View dividerView = this.divider;
        // Each child sits on the previous one's top, so the close button must be laid out first;
        // with none, the divider sits on the bottom padding.
        int closeTop = closeView != null ? closeView.getTop() : bottom - getPaddingBottom();
        dividerView.layout(childLeft, closeTop - dividerView.getMeasuredHeight(), dividerView.getMeasuredWidth() + childLeft, closeTop);
        list.layout(childLeft, dividerView.getTop() - list.getMeasuredHeight(), list.getMeasuredWidth() + childLeft, dividerView.getTop());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // Width is clamped to maxWidth before padding is subtracted. For example, 1200 px offered
        // with a 1000 px cap and 16 px of padding on each side gives 968 px.
        int contentWidth = Math.min(width, this.maxWidth) - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop();
        int contentHeight = innerHeight - getPaddingBottom();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY);
        View closeView = this.closeButton;
        if (closeView != null) {
            closeView.measure(widthSpec, contentHeight);
        }
        View dividerView = this.divider;
        // The divider gets exactly buttonHeight pixels of height.
        dividerView.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(this.buttonHeight, View.MeasureSpec.EXACTLY));
        // AT_MOST (Integer.MIN_VALUE) the height left after close button (if any) and divider, so
        // a short list can shrink.
        int closeHeight = closeView != null ? closeView.getMeasuredHeight() : 0;
        // For example, 1800 px of content height, a 150 px close button and a 1 px divider leave
        // the list at most 1649 px.
        this.listView.measure(widthSpec, View.MeasureSpec.makeMeasureSpec((contentHeight - closeHeight) - this.buttonHeight, View.MeasureSpec.AT_MOST));
        // The panel always takes the full size offered, even when the list is shorter.
        setMeasuredDimension(width, height);
    }

    @Override
    public final void detachListener() {
        // Works only once: the reference is nulled, so a second call does nothing.
        if (this.listenerRef != null) {
            this.listenerRef.clear();
            this.listenerRef = null;
            AdChoicesOptionsController adChoicesOptionsController = (AdChoicesOptionsController) this.callbackRef.get();
            if (!(adChoicesOptionsController == null || this.adData == null)) {
                adChoicesOptionsController.onActionClick(this.adData);
            }
        }
    }

    @Override
    public final void showIn(OverlayHost host, FrameLayout container) {
        container.addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The list starts 512 px below its final place and slides up over 300 ms; fillAfter keeps
        // it at the end position.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 512.0f, 0.0f);
        translateAnimation.setDuration(300);
        translateAnimation.setFillAfter(true);
        this.listView.startAnimation(translateAnimation);
    }
}
