/*
 * View model for the result preview screen that reads its navigation arguments from the
 * SavedStateHandle, keeps the preview id and result path, and exposes state and one-shot events to
 * the UI. UI state starts as an empty list and loading starts as false, each offered read-only
 * through a StateFlow. Filter and share events go through rendezvous channels read as flows. The
 * constructor ends by launching ViewModelInitBlock, after every field has been assigned, so that
 * task never sees an unset field.
 */
package app.resultpreview;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import tasks.ViewModelTasksKt;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.FilterPreviewRepository;
import app.usecase.SaveResultUseCase;

public final class ResultPreviewViewModel extends ViewModel {
    public final SaveResultUseCase repository;
    /**
     * Source of allPreviews, which ExcludeCurrentPreviewFilter filters against previewId.
     */
    public final FilterPreviewRepository settings;

    public final String resultPath;
    public final int previewId;

    public final MutableStateFlow _uiState;
    public final StateFlow uiState;

    public final MutableStateFlow<Boolean> _loadingState;
    public final StateFlow<Boolean> loadingState;

    public final Channel<String> filterEvents;
    public final Flow<String> filterFlow;

    public final Channel shareEvents;
    public final Flow shareFlow;

    public ResultPreviewViewModel(
            SavedStateHandle savedStateHandle,
            SaveResultUseCase resultRepository,
            FilterPreviewRepository settingsStore
    ) {
        this.repository = resultRepository;
        this.settings = settingsStore;

        // extract args
        // previewId and resultPath are required. A missing key or a null value throws
        // IllegalArgumentException, so the view model is never built without both.
        if (!savedStateHandle.contains("previewId")) {
            throw new IllegalArgumentException("Required argument \"previewId\" is missing and does not have an android:defaultValue");
        }
        Integer previewIdArg = (Integer) savedStateHandle.get("previewId");
        if (previewIdArg == null) {
            throw new IllegalArgumentException("Argument \"previewId\" of type integer does not support null values");
        }
        if (!savedStateHandle.contains("resultPath")) {
            throw new IllegalArgumentException("Required argument \"resultPath\" is missing and does not have an android:defaultValue");
        }
        String resultPathArg = (String) savedStateHandle.get("resultPath");
        if (resultPathArg == null) {
            throw new IllegalArgumentException("Argument \"resultPath\" is marked as non-null but was passed a null value");
        }
        Integer lengthArg;
        // length is optional: when absent it becomes 0, but a key stored with a null value still
        // throws.
        if (savedStateHandle.contains("length")) {
            lengthArg = (Integer) savedStateHandle.get("length");
            if (lengthArg == null) {
                throw new IllegalArgumentException("Argument \"length\" of type integer does not support null values");
            }
        } else {
            lengthArg = 0;
        }
        // The null check above keeps this unboxing from throwing NullPointerException.
        int previewIdValue = previewIdArg;
        // the args object is created but not kept
        new ResultPreviewFragmentArgs(previewIdValue, resultPathArg, lengthArg);
        this.resultPath = resultPathArg;
        this.previewId = previewIdValue;

        //init StateFlow, Flow
        this._uiState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.uiState = FlowKt.asStateFlow(_uiState);

        this._loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.loadingState = FlowKt.asStateFlow(_loadingState);

        // Capacity 0 with SUSPEND makes each send wait until a collector takes it, so events are
        // neither buffered nor dropped.
        this.filterEvents = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        // receiveAsFlow hands each event to one collector only; several collectors would split the
        // events between them.
        this.filterFlow = FlowKt.receiveAsFlow(filterEvents);

        this.shareEvents = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.shareFlow = FlowKt.receiveAsFlow(shareEvents);

        // launch job
        ViewModelTasksKt.launchTask(this, new ViewModelInitBlock(this));
    }
}
