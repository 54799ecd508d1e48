package app.camera.ui;

import adapter.FilterAdapter;
import adapter.CountdownAdapter;
import app.filter.diff.EventDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment;

/**
 * Builds one of the fragment's adapters, wired to the fragment's matching selection callback.
 */
public final class SelectionFactory implements Function0<Object> {
    // 0 builds the filter adapter; any other value builds the countdown adapter.
    public final int kind;
    public final CameraPreviewFragment fragment;

    public SelectionFactory(CameraPreviewFragment cameraPreviewFragment, int kind) {
        this.kind = kind;
        this.fragment = cameraPreviewFragment;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            // EventDispatcher case 7 runs onTimerSelected(CountdownTime) on the fragment.
            return new CountdownAdapter(new EventDispatcher(7, this.fragment));
        }
        // A tapped filter is scrolled to the centre, where the snap selects it (onFilterSelected).
        return new FilterAdapter(position -> {
            this.fragment.requireBinding().getRvFilters().smoothScrollToPosition(position);
            return Unit.INSTANCE;
        });
    }
}
