package app.resultpreview;

import app.filter.diff.EventDispatcher;

import com.veltelix.pirates.face.delay.presentation.page.result_preview.ResultPreviewFragment;

import kotlin.jvm.functions.Function0;

public final class PreviewStateAccessor implements Function0 {
    public final int index;
    public final ResultPreviewFragment fragment;

    public PreviewStateAccessor(ResultPreviewFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 2 each read one field of the ResultPreviewFragmentArgs held by
        // ownerViewModel. Any other index builds a new recommendation adapter whose item clicks go
        // to EventDispatcher case 13.
        switch (index) {
            case 0:
                return fragment.ownerViewModel.getValue().getPreviewId();
            case 1:
                return fragment.ownerViewModel.getValue().getResultPath();
            case 2:
                return fragment.ownerViewModel.getValue().getLength();
            default:
                return new FilterPreviewAdapter(new EventDispatcher(13, fragment));
        }
    }
}
