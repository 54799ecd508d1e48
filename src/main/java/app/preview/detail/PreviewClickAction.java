/*
 * Deferred navigation from the preview detail fragment, passed as the callback to showFullScreenAd
 * by TryNowContinuation. Both kinds read the id from the fragment's controlsLazy and navigate
 * through BaseAdParser.navigate with the same trailing 12. They differ in destination and in how
 * the id is packed into the bundle.
 */
package app.preview.detail;

import android.os.Bundle;

import app.camera.ui.CameraPreviewArgs;

import common.BaseAdParser;

import com.veltelix.pirates.face.delay.R;
import com.veltelix.pirates.face.delay.presentation.page.filter_preview_detail.item.ItemPreviewDetailFragment;

public final class PreviewClickAction implements Runnable {
    public final int kind;
    public final ItemPreviewDetailFragment fragment;

    public PreviewClickAction(ItemPreviewDetailFragment itemPreviewDetailFragment, int kind) {
        this.kind = kind;
        this.fragment = itemPreviewDetailFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 opens the loading screen, any other kind the AR result screen.
        switch (this.kind) {
            case 0:
                int id = ((Number) this.fragment.controlsLazy.getValue()).intValue();
                Bundle bundle = new Bundle();
                // Stores the raw int under "previewId"; the AR branch instead builds its bundle
                // with CameraPreviewArgs.toBundle.
                bundle.putInt("previewId", id);
                BaseAdParser.navigate(this.fragment, R.id.loadingScreen1, bundle, 12);
                return;
            default:
                int resultId = ((Number) this.fragment.controlsLazy.getValue()).intValue();
                CameraPreviewArgs args = new CameraPreviewArgs(resultId);
                BaseAdParser.navigate(this.fragment, R.id.arResultFragment, args.toBundle(), 12);
                return;
        }
    }
}
