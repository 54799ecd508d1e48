package app.camera.ui;

import adapter.FilterAdapter;
import adapter.SoundAdapter;
import ads.bridge.MethodReference;
import app.filter.diff.EventDispatcher;
import jb.a_2;

import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment;

/**
 * Builds one of the fragment's adapters, wired to the fragment's matching selection callback.
 */
public final class SelectionFactory implements a_2 {
    // 0 builds the filter adapter; any other value builds the countdown adapter.
    public final int kind;
    public final CameraPreviewFragment fragment;

    public SelectionFactory(CameraPreviewFragment cameraPreviewFragment, int i) {
        this.kind = i;
        this.fragment = cameraPreviewFragment;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            CameraPreviewFragment cameraPreviewFragment = this.fragment;
            // EventDispatcher case 7 runs onTimerSelected(CountdownTime) on the fragment.
            return new SoundAdapter(new EventDispatcher(7, cameraPreviewFragment));
        }
        CameraPreviewFragment cameraPreviewFragment2 = this.fragment;
        // The name and signature strings describe onFilterSelected(int, Filter). Keep them in step
        // with that method.
        return new FilterAdapter(new MethodReference(2, cameraPreviewFragment2, CameraPreviewFragment.class, "onFilterSelected", "onFilterSelected(ILcom/veltelix/pirates/face/delay/domain/model/filter/Filter;)V", 0, 3));
    }
}
