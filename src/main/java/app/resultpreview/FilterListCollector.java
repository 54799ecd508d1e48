/*
 * Suspend-lambda body that pushes each emitted filter list into the fragment's
 * FilterPreviewAdapter. The list travels through create, which stores it in items on a fresh
 * instance, and invokeSuspend then submits it in a single step.
 */
package app.resultpreview;

import kotlin.Unit;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.veltelix.pirates.face.delay.presentation.page.result_preview.ResultPreviewFragment;

import kotlin.jvm.functions.Function2;

import common.BaseAdParser;

import java.util.List;

public final class FilterListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, and holds the value emitted for this run.
     */
    public Object items;
    public final ResultPreviewFragment fragment;

    public FilterListCollector(ResultPreviewFragment resultPreviewFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = resultPreviewFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FilterListCollector filterListCollector = new FilterListCollector(this.fragment, continuation);
        filterListCollector.items = obj;
        return filterListCollector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FilterListCollector) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BaseAdParser.throwOnFailure(obj);
        // A non-List emission throws ClassCastException here, as does a held adapter that is not a
        // FilterPreviewAdapter on the next line.
        List list = (List) this.items;
        ((FilterPreviewAdapter) this.fragment.adapter.getValue()).submitList(list);
        return Unit.INSTANCE;
    }
}
