package app.resultpreview;

import async.Job;

import common.BaseAdParser;

import androidx.recyclerview.widget.FastScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.veltelix.pirates.face.delay.presentation.page.result_preview.ResultPreviewFragment;

/**
 * One class serves two owners. Kind 0 casts owner to ResultPreviewFragment and kind 1 casts it to
 * FastScroller, so a mismatched owner throws ClassCastException.
 */
public final class PreviewScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object owner;

    public PreviewScrollListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (kind) {
            case 0:
                // State 0 is RecyclerView.SCROLL_STATE_IDLE. The old preview job is cancelled
                // before the new one is stored, so it does not keep running after its reference is
                // replaced.
                if (newState == 0) {
                    ResultPreviewFragment fragment = (ResultPreviewFragment) owner;
                    Job previewJob = fragment.previewController;
                    if (previewJob != null) {
                        previewJob.cancel(null);
                    }
                    fragment.previewController = BaseAdParser.launchInScope(
                            fragment,
                            new BackupAdManager(fragment, null)
                    );
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (kind) {
            case 1:
            {
                int xOffset = recyclerView.computeHorizontalScrollOffset();
                int yOffset = recyclerView.computeVerticalScrollOffset();
                final FastScroller scroller = (FastScroller) owner;

                int verticalRange = scroller.mRecyclerView.computeVerticalScrollRange();
                int viewHeight = scroller.mRecyclerViewHeight;
                int minimumRange = scroller.mScrollbarMinimumRange;

                // A bar is needed only when the content range exceeds the view size and the view
                // is at least the minimum range.
                scroller.mNeedVerticalScrollbar = (verticalRange - viewHeight > 0) && (viewHeight >= minimumRange);

                int horizontalRange = scroller.mRecyclerView.computeHorizontalScrollRange();
                int viewWidth = scroller.mRecyclerViewWidth;

                boolean needHorizontal = (horizontalRange - viewWidth > 0) && (viewWidth >= minimumRange);
                scroller.mNeedHorizontalScrollbar = needHorizontal;

                boolean needVertical = scroller.mNeedVerticalScrollbar;
                // With neither bar needed, the state is set to 0 (hidden), unless it is 0 already.
                if (!needVertical && !needHorizontal) {
                    if (scroller.mState != 0) {
                        scroller.setState(0);
                    }
                } else {
                    if (needVertical) {
                        float height = viewHeight;
                        // Example: height 1000, offset 500, range 4000 gives a center of (500 +
                        // 500) * 1000 / 4000 = 250. The thumb is 1000 * 1000 / 4000 = 250, capped
                        // at the view height.
                        scroller.mVerticalThumbCenterY = (int) ((height / 2.0F + yOffset) * height / verticalRange);
                        scroller.mVerticalThumbHeight = Math.min(viewHeight, (viewHeight * viewHeight) / verticalRange);
                    }
                    if (scroller.mNeedHorizontalScrollbar) {
                        float width = viewWidth;
                        scroller.mHorizontalThumbCenterX = (int) ((width / 2.0F + xOffset) * width / horizontalRange);
                        scroller.mHorizontalThumbWidth = Math.min(viewWidth, (viewWidth * viewWidth) / horizontalRange);
                    }
                    int state = scroller.mState;
                    // Only hidden (0) or visible (1) states move to visible, so a drag in progress
                    // is left as it is.
                    if (state == 0 || state == 1) {
                        scroller.setState(1);
                    }
                }
                break;
            }

            default:
                break;
        }
    }
}
