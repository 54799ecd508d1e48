/*
 * Runs a linear search over the previews the repository returns for the view model's category and
 * returns the first whose id equals previewId. create copies only the view model, so each invoke
 * runs a fresh instance. invokeSuspend never suspends, which lets
 * PreviewDetailViewModel.loadFilterPreview call it directly with a null continuation.
 */
package app.preview.detail;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import app.data.FilterRepositoryImpl;

import app.repository.FilterRepository;

import com.veltelix.pirates.face.delay.domain.model.Category;
import com.veltelix.pirates.face.delay.domain.model.FilterPreview;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that looks up the view model's previewId among the repository previews for its
 * category. The scope argument is not kept by create.
 */
public final class FilterPreviewFinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PreviewDetailViewModel viewModel;

    public  FilterPreviewFinder(PreviewDetailViewModel previewDetailViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = previewDetailViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FilterPreviewFinder(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FilterPreviewFinder) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when obj carries a failure result; callers pass Unit, which goes through
        // unchanged.
        ResultKt.throwOnFailure(obj);
        FilterRepository repository = this.viewModel.filterRepository;
        Category category = this.viewModel.category;
        // Returns the preview of the category whose id matches, or null.
        Iterator it = ((Iterable) ((FilterRepositoryImpl) repository).getPreviews(category)).iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            Object next = it.next();
            // The first match wins, so duplicate ids resolve to the earliest in iteration order,
            // and an empty list returns null.
            if (((FilterPreview) next).getId() == this.viewModel.previewId) {
                return next;
            }
        }
    }
}
