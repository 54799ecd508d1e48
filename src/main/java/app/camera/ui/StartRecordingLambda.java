/*
 * A coroutine body that sets the camera view model's record state to RECORDING each time it runs;
 * its Unit argument is not used. create makes a fresh copy bound to the same fragment, and invoke
 * runs that copy at once with Unit as the resume value and returns invokeSuspend's Unit.
 */
package app.camera.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.veltelix.pirates.face.delay.domain.model.record.RecordState;
import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment;

public final class StartRecordingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraPreviewFragment fragment;

    public StartRecordingLambda(CameraPreviewFragment cameraPreviewFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = cameraPreviewFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartRecordingLambda(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartRecordingLambda) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure, so the record state is left unchanged in that case.
        ResultKt.throwOnFailure(obj);
        this.fragment.getCameraViewModel().setRecordState(RecordState.RECORDING);
        return Unit.INSTANCE;
    }
}
