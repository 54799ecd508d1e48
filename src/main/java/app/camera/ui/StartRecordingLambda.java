package app.camera.ui;

import R3.n_2;
import Wa.x_2;
import bb.a_2;
import cb.j_2;
import jb.c_2;

import com.veltelix.pirates.face.delay.domain.model.record.RecordState;
import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment;

/**
 * Coroutine body that switches the camera view model to RECORDING each time it runs. It ignores
 * the incoming value.
 */
public final class StartRecordingLambda extends j_2 implements c_2 {
    public final CameraPreviewFragment fragment;

    public StartRecordingLambda(CameraPreviewFragment cameraPreviewFragment, ab.e_2 continuation) {
        super(2, continuation);
        this.fragment = cameraPreviewFragment;
    }

    @Override
    public final ab.e_2 create(Object obj, ab.e_2 continuation) {
        return new StartRecordingLambda(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartRecordingLambda) create((x_2) obj, (ab.e_2) obj2)).invokeSuspend(x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        n_2.b0(obj);
        // The current state is not checked, so this switches to RECORDING from any state.
        this.fragment.getCameraViewModel().setRecordState(RecordState.RECORDING);
        return x_2.a;
    }
}
