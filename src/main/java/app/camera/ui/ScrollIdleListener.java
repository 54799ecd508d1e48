package app.camera.ui;

import Bc.t0_2;
import R3.n_2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d0_2;
import androidx.recyclerview.widget.q0_2;

import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment;

/**
 * When a snap settles, the listener replaces the fragment's pendingJob with a PreviewIndexUpdater
 * for the snapped position.
 */
public final class ScrollIdleListener extends d0_2 {
    public final RecyclerView recyclerView;
    public final androidx.recyclerview.widget.F_2 snapHelper;
    public final CameraPreviewFragment fragment;

    public ScrollIdleListener(androidx.recyclerview.widget.F_2 snapHelper, RecyclerView recyclerView, CameraPreviewFragment cameraPreviewFragment) {
        this.snapHelper = snapHelper;
        this.recyclerView = recyclerView;
        this.fragment = cameraPreviewFragment;
    }

    @Override
    public final void a(RecyclerView recyclerView, int i) {
        // Once scrolling has settled, select the item the snap helper landed on.
        if (i == 0) {
            View snapView = this.snapHelper.d(this.recyclerView.getLayoutManager());
            if (snapView != null) {
                q0_2 viewHolder = RecyclerView.O(snapView);
                CameraPreviewFragment cameraPreviewFragment = this.fragment;
                // The position is -1 when the snapped view has no holder, and that value is still
                // passed on.
                int layoutPosition = viewHolder != null ? viewHolder.getLayoutPosition() : -1;
                // The previous pendingJob goes to a(null) before being overwritten, so at most one
                // is held.
                t0_2 job = cameraPreviewFragment.pendingJob;
                if (job != null) {
                    job.a(null);
                }
                cameraPreviewFragment.pendingJob = n_2.F(cameraPreviewFragment, new PreviewIndexUpdater(cameraPreviewFragment, layoutPosition, null));
            }
        }
    }
}
