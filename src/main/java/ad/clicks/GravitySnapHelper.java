/*
 * Snaps a RecyclerView with a LinearLayoutManager so that the child nearest the configured gravity
 * lines up after scrolling. findSnapView and setGravity both go through findSnapViewForLayout,
 * which picks a cached OrientationHelper and a reference gravity. The four-argument findSnapView
 * then chooses the closest child. calculateDistanceToFinalSnap turns that child into a scroll
 * distance, deferring to LinearSnapHelper for CENTER. Changing the gravity while attached
 * smooth-scrolls at once to the new alignment.
 */
package ad.clicks;

import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snap helper that snaps the child matching the configured gravity.
 */
public final class GravitySnapHelper extends LinearSnapHelper {

    /**
     * Compared against Gravity.START, END, CENTER, TOP and BOTTOM; any other value makes
     * findSnapViewForLayout return null, so nothing snaps.
     */
    public int gravity = Gravity.CENTER;
    public SnapRecyclerView recyclerView;

    /**
     * Horizontal helper cached by getHelper and rebuilt whenever the layout manager changes.
     */
    public OrientationHelper endHelper;
    /**
     * Vertical helper, created lazily for TOP and BOTTOM and rebuilt when the layout manager
     * changes.
     */
    public OrientationHelper startHelper;
    public final DecelerateInterpolator flingInterpolator = new DecelerateInterpolator(1.7f);

    /**
     * The fling listener is cleared first because SnapHelper.attachToRecyclerView throws if the
     * RecyclerView already has one. The argument must be a SnapRecyclerView or the cast fails
     * before attaching; any error from the superclass is swallowed.
     */
    @Override
    public final void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setOnFlingListener(null);
        this.recyclerView = (SnapRecyclerView) recyclerView;
        try {
            super.attachToRecyclerView(recyclerView);
        } catch (Throwable e) {
        }
        
    }

    @Override
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager,
                                   View targetView) {
        if (gravity == Gravity.CENTER) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }

        // START and END set out[0]; TOP and BOTTOM set out[1] through the vertical startHelper.
        int[] out = new int[2];

        // Non-linear managers get a zero distance, so no scroll happens.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return out;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        boolean vertical = gravity == Gravity.TOP || gravity == Gravity.BOTTOM;
        // Vertical gravities share startHelper with findSnapViewForLayout, so both measure with
        // the same helper.
        if (vertical && (startHelper == null || startHelper.getLayoutManager() != layoutManager)) {
            startHelper = OrientationHelper.createOrientationHelper(layoutManager, 1);
        }
        int axis = vertical ? 1 : 0;
        OrientationHelper helper = vertical ? startHelper : getHelper(linearLayoutManager);

        if (gravity == Gravity.START || gravity == Gravity.TOP) {
            int start = helper.getDecoratedStart(targetView);
            // Example with getEnd() = 1000: start 600 gives -400, start 300 gives 300.
            out[axis] = start >= helper.getEnd() / 2 ? start - helper.getEnd() : start;
        } else {
            int end = helper.getDecoratedEnd(targetView);
            int size = helper.getEnd();
            // Example with size 1000 and getEndAfterPadding() = 900: the threshold is 950. End 980
            // gives -20, end 920 gives 20.
            out[axis] = end >= size - (size - helper.getEndAfterPadding()) / 2
                    ? end - size
                    : end - helper.getEndAfterPadding();
        }


        return out;
    }

    @Override
    public final RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        // Returns null until attached or for managers that are not ScrollVectorProviders.
        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
            if (recyclerView != null) {
                return new LinearSmoothScroller(
                        recyclerView.getContext());
            }
        }

        return null;
    }

    /**
     * Does nothing when the gravity is unchanged. Otherwise, if attached with a layout manager, it
     * finds the snap view without the edge check and smooth-scrolls by both distance components so
     * the list realigns immediately.
     */
    public final void setGravity(int gravity) {
        if (this.gravity != gravity) {
            this.gravity = gravity;
            if (recyclerView != null && recyclerView.getLayoutManager() != null) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                View snapView = findSnapViewForLayout(layoutManager, false);
                if (snapView != null) {
                    int[] dis = calculateDistanceToFinalSnap(layoutManager, snapView);
                        recyclerView.smoothScrollBy(dis[0], dis[1]);
                }
            }
        }
    }

    /**
     * Called by SnapHelper when scrolling settles; unlike setGravity it applies the edge check,
     * and a null result leaves the list where it is.
     */
    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return findSnapViewForLayout(layoutManager, true);
    }

    public final OrientationHelper getHelper(RecyclerView.LayoutManager layoutManager) {
        if (endHelper == null || endHelper.getLayoutManager() != layoutManager) {
            endHelper = OrientationHelper.createOrientationHelper(layoutManager, 0);
        }
        return endHelper;
    }

    /**
     * Returns null for an empty layout or a non-linear manager. The gravity argument only chooses
     * how distance is measured, while the edge check reads the gravity field.
     */
    public final View findSnapView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper, int gravity, boolean addCheck) {

        if (layoutManager.getChildCount() == 0) {
            return null;
        }

        if (layoutManager instanceof LinearLayoutManager) {
            View closestView = null;
            int minDistance = Integer.MAX_VALUE;

            if (addCheck) {
                LinearLayoutManager linearLayoutManager =
                        (LinearLayoutManager) layoutManager;
                boolean reversed = linearLayoutManager.getReverseLayout();
                int snapGravity = this.gravity;
                boolean atEdge;

                // the edge to check depends on the configured gravity and the layout direction
                if (!reversed && snapGravity == Gravity.START || reversed && snapGravity == Gravity.END
                        || !reversed && snapGravity == Gravity.TOP || reversed && snapGravity == Gravity.BOTTOM) {
                    atEdge = linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.getItemCount() - 1;
                } else if (snapGravity == Gravity.CENTER) {
                    atEdge = linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0
                            || linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.getItemCount() - 1;
                } else {
                    atEdge = linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
                }

                if (atEdge) {
                    return null;
                }
            }

            int pos;
            boolean clipToPadding = layoutManager.getClipToPadding();

            // The reference point is the middle of the visible area: with start padding 20 and
            // total space 960 it is 20 + 480 = 500; without clipping to padding it is half of
            // getEnd().
            if (clipToPadding) {
                pos = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
            } else {
                pos = helper.getEnd() / 2;
            }

            // START measures how far each child's start is from 0; CENTER and END both measure the
            // child's middle against the reference point. With pos 500, a child starting at 400
            // and 200 long scores |400 + 100 - 500| = 0.
            boolean isStartAligned = gravity == Gravity.START;
            for (int i = 0; i < layoutManager.getChildCount(); i++) {
                View child = layoutManager.getChildAt(i);
                int childStart = helper.getDecoratedStart(child);

                int dis = isStartAligned
                        ? Math.abs(childStart) : Math.abs(childStart +
                        helper.getDecoratedMeasurement(child) / 2 - pos);

                // Strict comparison keeps the first child on a tie.
                if (dis < minDistance) {
                    minDistance = dis;
                    closestView = child;
                }
            }
            return closestView;
        }
        return null;
    }

    /**
     * TOP and BOTTOM reuse the START and END measurements on the vertical startHelper; the other
     * three use the horizontal helper from getHelper.
     */
    public final View findSnapViewForLayout(RecyclerView.LayoutManager layoutManager, boolean addCheck) {
        View snapView;
        switch (gravity) {
            case Gravity.END:
                snapView = findSnapView(layoutManager, getHelper(layoutManager), Gravity.END, addCheck);
                break;
            case Gravity.START:
                snapView = findSnapView(layoutManager, getHelper(layoutManager), Gravity.START, addCheck);
                break;
            case Gravity.CENTER:
                snapView = findSnapView(layoutManager, getHelper(layoutManager), Gravity.CENTER, addCheck);
                break;
            case Gravity.TOP:
                if (startHelper == null || startHelper.getLayoutManager() != layoutManager) {
                    startHelper = OrientationHelper.createOrientationHelper(layoutManager,
                            1);
                }
                snapView = findSnapView(layoutManager, startHelper, Gravity.START, addCheck);
                break;
            case Gravity.BOTTOM:
                if (startHelper == null || startHelper.getLayoutManager() != layoutManager) {
                    startHelper = OrientationHelper.createOrientationHelper(layoutManager,
                            1);
                }
                snapView = findSnapView(layoutManager, startHelper, Gravity.END, addCheck);
                break;
            default:
                snapView = null;
        }
        return snapView;
    }

}
