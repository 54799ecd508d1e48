package app.resultpreview;

import channel.Channel;

import flow.Flow;
import flow.FlowKt;
import flow.MutableStateFlow;
import flow.ReadOnlyStateFlow;

import viewmodel.ViewModelLauncher;

import collections.Lists;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import data.ResultRepository;

import security.PublicKeyFetcher;

import settings.SettingsStore;
import settings.Tracker;

import java.util.Map;

public final class ResultPreviewViewModel extends ViewModel {
    public final ResultRepository repository;
    public final SettingsStore settings;
    public final Tracker tracker;

    public final String resultPath;
    public final int previewId;

    public final MutableStateFlow _uiState;
    public final ReadOnlyStateFlow uiState;

    public final MutableStateFlow _loadingState;
    public final ReadOnlyStateFlow loadingState;

    public final Channel filterEvents;
    public final Flow filterFlow;

    public final Channel shareEvents;
    public final Flow shareFlow;

    public ResultPreviewViewModel(
            SavedStateHandle savedStateHandle,
            ResultRepository resultRepository,
            SettingsStore settingsStore,
            Tracker tracker
    ) {
        this.repository = resultRepository;
        this.settings = settingsStore;
        this.tracker = tracker;

        // extract args
        Map regular = savedStateHandle.regular;
        // previewId and resultPath are required. A missing key or a null value throws
        // IllegalArgumentException, so the view model is never built without both.
        if (!regular.containsKey("previewId")) {
            throw new IllegalArgumentException("Required argument \"previewId\" is missing and does not have an android:defaultValue");
        }
        Integer previewIdArg = (Integer) savedStateHandle.get("previewId");
        if (previewIdArg == null) {
            throw new IllegalArgumentException("Argument \"previewId\" of type integer does not support null values");
        }
        if (!regular.containsKey("resultPath")) {
            throw new IllegalArgumentException("Required argument \"resultPath\" is missing and does not have an android:defaultValue");
        }
        String resultPathArg = (String) savedStateHandle.get("resultPath");
        if (resultPathArg == null) {
            throw new IllegalArgumentException("Argument \"resultPath\" is marked as non-null but was passed a null value");
        }
        Integer lengthArg;
        // length is optional and defaults to 0 when the key is absent, but a key present with a
        // null value still throws.
        if (regular.containsKey("length")) {
            lengthArg = (Integer) savedStateHandle.get("length");
            if (lengthArg == null) {
                throw new IllegalArgumentException("Argument \"length\" of type integer does not support null values");
            }
        } else {
            lengthArg = 0;
        }
        int previewIdValue = previewIdArg;
        // the args object is created but not kept
        new ResultPreviewFragmentArgs(previewIdValue, resultPathArg, lengthArg);
        this.resultPath = resultPathArg;
        this.previewId = previewIdValue;

        //init StateFlow, Flow
        this._uiState = FlowKt.MutableStateFlow(Lists.EMPTY);
        this.uiState = new ReadOnlyStateFlow(_uiState);

        this._loadingState = FlowKt.MutableStateFlow(Boolean.FALSE);
        this.loadingState = new ReadOnlyStateFlow(_loadingState);

        // Each event channel is wrapped in a Flow. Collectors then only receive from it, and only
        // this view model sends.
        this.filterEvents = PublicKeyFetcher.createChannel(0, 7, null);
        this.filterFlow = new Flow(filterEvents);

        this.shareEvents = PublicKeyFetcher.createChannel(0, 7, null);
        this.shareFlow = new Flow(shareEvents);

        // launch job
        ViewModelLauncher.launch(this, new ViewModelInitBlock(this, null));
    }
}
