/*
 * Suspend-lambda body that returns the view model's full preview list minus the entry matching the
 * current previewId, as a new list that becomes the coroutine's result.
 */
package app.resultpreview;

import kotlin.Unit;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.veltelix.pirates.face.delay.domain.model.FilterPreview;

import kotlin.jvm.functions.Function2;

import common.BaseAdParser;

import java.util.ArrayList;
import java.util.List;

public final class ExcludeCurrentPreviewFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultPreviewViewModel viewModel;

    public ExcludeCurrentPreviewFilter(ResultPreviewViewModel resultPreviewViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = resultPreviewViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExcludeCurrentPreviewFilter(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call goes through create, so every run is a fresh instance sharing only the view
        // model.
        return ((ExcludeCurrentPreviewFilter) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BaseAdParser.throwOnFailure(obj);
        List filters = this.viewModel.settings.allPreviews();
        int currentPreviewId = this.viewModel.previewId;
        ArrayList arrayList = new ArrayList();
        // Keeps source order and drops every entry with the current id, duplicates included: ids
        // [4, 7, 9] with previewId 7 give [4, 9], and an empty source gives an empty list.
        for (Object obj2 : filters) {
            if (((FilterPreview) obj2).getId() != currentPreviewId) {
                arrayList.add(obj2);
            }
        }
        return arrayList;
    }
}
