/*
 * A scroll listener for a snapping RecyclerView on the camera preview. When the list comes to
 * rest, it finds the view the SnapHelper would snap to and reads that view's layout position. It
 * then launches a PreviewIndexUpdater coroutine through BaseAdParser.launchInScope and stores the
 * job in the fragment's pendingJob, a field the listener shares with the fragment.
 */
package app.camera.ui;

import common.BaseAdParser;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment;

public final class ScrollIdleListener extends RecyclerView.OnScrollListener {
    /**
     * Lookups use this stored list, not the recyclerView argument of onScrollStateChanged.
     */
    public final RecyclerView recyclerView;
    public final SnapHelper snapHelper;
    public final CameraPreviewFragment fragment;

    public ScrollIdleListener(SnapHelper snapHelper, RecyclerView recyclerView, CameraPreviewFragment cameraPreviewFragment) {
        this.snapHelper = snapHelper;
        this.recyclerView = recyclerView;
        this.fragment = cameraPreviewFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Once scrolling has settled, select the item the snap helper landed on.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            View snapView = this.snapHelper.findSnapView(this.recyclerView.getLayoutManager());
            // With no snap view, for example when the list is empty, nothing is launched and
            // pendingJob is left untouched.
            if (snapView != null) {
                RecyclerView.ViewHolder viewHolder = this.recyclerView.findContainingViewHolder(snapView);
                // This is -1 when no holder in this list contains the snap view, and -1 is still
                // passed on to the updater.
                int layoutPosition = viewHolder != null ? viewHolder.getLayoutPosition() : -1;
                // The previous pendingJob is cancelled before being overwritten, so at most one
                // is held.
                Job job = this.fragment.pendingJob;
                if (job != null) {
                    job.cancel((CancellationException) null);
                }
                this.fragment.pendingJob = BaseAdParser.launchInScope(this.fragment, new PreviewIndexUpdater(this.fragment, layoutPosition, null));
            }
        }
    }
}
