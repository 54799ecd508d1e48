/*
 * Coroutine body in Kotlin's compiled suspend-lambda shape: create builds a fresh copy bound to
 * the same fragment, invoke chains create with invokeSuspend, and invokeSuspend does its work in
 * one pass without suspending, then returns Unit.
 */
package app.resultpreview;

import kotlin.Unit;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.veltelix.pirates.face.delay.presentation.page.result_preview.ResultPreviewFragment;

import kotlin.jvm.functions.Function2;

import common.BaseAdParser;

/**
 * On each emission (Discard in the discard dialog), shows the full_back_save interstitial; once it
 * closes, PreviewActionRunnable mode 1 navigates to the camera preview.
 */
public final class BackSaveCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultPreviewFragment fragment;

    public BackSaveCollector(ResultPreviewFragment resultPreviewFragment, Continuation continuation) {
        // Arity 2 matches Function2: the emitted value plus the continuation.
        super(2, continuation);
        this.fragment = resultPreviewFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The emitted value obj is not stored, because the body never reads it.
        return new BackSaveCollector(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BackSaveCollector) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BaseAdParser.throwOnFailure(obj);
        BaseAdParser.showFullScreenAd(this.fragment, "full_back_save", new PreviewActionRunnable(this.fragment, 1));
        return Unit.INSTANCE;
    }
}
