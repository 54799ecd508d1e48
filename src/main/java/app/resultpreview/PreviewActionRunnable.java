package app.resultpreview;

import common.BaseAdParser;

import androidx.fragment.app.Fragment;

import app.camera.ui.CameraPreviewArgs;
import app.dialog.DiscardDialog;

import androidx.navigation.NavOptionsBuilderKt;

import kotlin.jvm.functions.Function1;

import com.veltelix.pirates.face.delay.R;
import com.veltelix.pirates.face.delay.presentation.page.result_preview.ResultPreviewFragment;

public final class PreviewActionRunnable implements Runnable {
    public final int mode;
    public final ResultPreviewFragment fragment;

    public PreviewActionRunnable(ResultPreviewFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Mode 0 shows the discard dialog and then logs click_back_preview_result, as the back
        // button does. Any other mode navigates to the camera preview.
        switch (this.mode) {
            case 0:
                Fragment fragment = this.fragment;
                DiscardDialog discardDialog = new DiscardDialog();
                discardDialog.show(fragment.getChildFragmentManager(), discardDialog.getTag());
                BaseAdParser.logEvent(fragment, "click_back_preview_result", null);
                return;
            default:
                ResultPreviewFragment fragment2 = this.fragment;
                // The previewHelper value must be a Number or this cast throws. Its int value
                // becomes the CameraPreviewArgs argument.
                int intValue = ((Number) fragment2.previewHelper.getValue()).intValue();
                BaseAdParser.navigate(fragment2, R.id.move_to_camera_preview, new CameraPreviewArgs(intValue).toBundle(), NavOptionsBuilderKt.navOptions((Function1) new NavAndModuleConfigurator(0)), 4);
                return;
        }
    }
}
