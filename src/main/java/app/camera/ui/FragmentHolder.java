/*
 * Wraps one CameraPreviewFragment reference in an object whose field cannot be reassigned.
 */
package app.camera.ui;

import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment;

public final class FragmentHolder {
    public final CameraPreviewFragment fragment;

    public FragmentHolder(CameraPreviewFragment cameraPreviewFragment) {
        this.fragment = cameraPreviewFragment;
    }
}
