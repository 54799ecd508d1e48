/*
 * Handles one Try-now event in the preview detail fragment, with create storing the Boolean
 * argument into flag. When flag is true, it passes a PreviewClickAction of kind 0 (loading screen)
 * to showFullScreenAd. When flag is false and the PermissionState from unusedLazy reports
 * isGranted, it passes kind 1 (AR result screen). Otherwise it launches the permission request
 * instead. Each invoke builds a new instance, and invokeSuspend returns Unit without suspending.
 */
package app.preview.detail;

import kotlin.Lazy;

import common.BaseAdParser;

import permission.PermissionState;

import com.veltelix.pirates.face.delay.presentation.page.filter_preview_detail.item.ItemPreviewDetailFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TryNowContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Copied from the Boolean in create; an instance built only through the constructor keeps
     * false.
     */
    public boolean flag;
    public final ItemPreviewDetailFragment fragment;

    public  TryNowContinuation(ItemPreviewDetailFragment itemPreviewDetailFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = itemPreviewDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TryNowContinuation tryNowContinuation = new TryNowContinuation(this.fragment, continuation);
        tryNowContinuation.flag = ((Boolean) obj).booleanValue();
        return tryNowContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Boolean is unboxed and boxed again, so a null argument throws NullPointerException
        // before create runs.
        return ((TryNowContinuation) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BaseAdParser.throwOnFailure(obj);
        if (this.flag) {
            ItemPreviewDetailFragment host = this.fragment;
            host.getClass();
            BaseAdParser.showFullScreenAd(host, "full_trynow", new PreviewClickAction(host, 0));
        } else if (((PermissionState) ((Lazy) this.fragment.unusedLazy).getValue()).isGranted()) {
            ItemPreviewDetailFragment host = this.fragment;
            BaseAdParser.showFullScreenAd(host, "full_trynow", new PreviewClickAction(host, 1));
        } else {
            // Without the permissions, ask for camera and microphone access first.
            ((PermissionState) ((Lazy) this.fragment.unusedLazy).getValue()).getClass();
            this.fragment.activityLauncher.launch(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"});
        }
        return Unit.INSTANCE;
    }
}
