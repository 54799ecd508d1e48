/*
 * Handles the back action on the camera preview in two passes: action 0 logs the click and shows a
 * full-screen ad, handing it a new instance with action 1, which pops the fragment's back stack
 * when run.
 */
package app.camera.ui;

import common.BaseAdParser;
import extensions.FragmentExtensionsKt;

import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment;

public final class BackCameraRunnable implements Runnable {
    // 0 logs the back click and shows the back ad first; any other value runs the follow-up.
    public final int action;
    public final CameraPreviewFragment fragment;

    public BackCameraRunnable(CameraPreviewFragment cameraPreviewFragment, int action) {
        this.action = action;
        this.fragment = cameraPreviewFragment;
    }

    @Override
    public final void run() {
        if (this.action != 0) {
            FragmentExtensionsKt.popBackStack(this.fragment, null);
            return;
        }
        BaseAdParser.logEvent(this.fragment, "click_back_prerecord", null);
        // This branch never pops the back stack itself; leaving the screen happens only through
        // the instance passed here.
        BaseAdParser.showFullScreenAd(this.fragment, "full_back_camera", new BackCameraRunnable(this.fragment, 1));
    }
}
