/*
 * Scroll listener that, for kind 0, replaces the fragment's DelayedSwipeResultNotifier job each
 * time the list comes to rest; every other kind ignores scroll state.
 */
package app.resultpreview;

import kotlinx.coroutines.Job;

import common.BaseAdParser;

import androidx.recyclerview.widget.RecyclerView;

import com.veltelix.pirates.face.delay.presentation.page.result_preview.ResultPreviewFragment;

/**
 * Kind 0 casts owner to ResultPreviewFragment, so a mismatched owner throws ClassCastException.
 * (RecyclerView's FastScroller keeps its own scroll listener.)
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
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ResultPreviewFragment fragment = (ResultPreviewFragment) owner;
                    Job previewJob = fragment.previewController;
                    // Cancelling first leaves only the job from the latest stop alive, so repeated
                    // scroll-and-stop keeps replacing it.
                    if (previewJob != null) {
                        previewJob.cancel(null);
                    }
                    // The new job is stored so the next idle event can cancel it.
                    fragment.previewController = BaseAdParser.launchInScope(
                            fragment,
                            new DelayedSwipeResultNotifier(fragment)
                    );
                }
                break;
            default:
                break;
        }
    }
}
