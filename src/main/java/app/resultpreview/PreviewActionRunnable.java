/*
 * Runnable that carries one of two fragment actions, picked by mode, so it can be handed to code
 * that runs it later, such as the full-screen ad call in BackSaveCollector, which uses mode 1.
 */
package app.resultpreview;

import common.BaseAdParser;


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
                DiscardDialog discardDialog = new DiscardDialog();
                // Showing it on the child fragment manager ties the dialog to this fragment.
                discardDialog.show(this.fragment.getChildFragmentManager(), discardDialog.getTag());
                BaseAdParser.logEvent(this.fragment, "click_back_preview_result", null);
                return;
            default:
                // The camera preview gets the int held by previewHelper, wrapped in
                // CameraPreviewArgs and turned into a bundle; a held value that is not a Number
                // makes this cast throw.
                int intValue = ((Number) this.fragment.previewHelper.getValue()).intValue();
                BaseAdParser.navigate(this.fragment, R.id.move_to_camera_preview, new CameraPreviewArgs(intValue).toBundle(), NavOptionsBuilderKt.navOptions((Function1) new NavAndModuleConfigurator(0)), 4);
                return;
        }
    }
}
