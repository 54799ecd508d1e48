/*
 * Holds the arguments and flows for the preview detail screen. The constructor reads previewId,
 * which is required and non-null, and category, which defaults to TRENDING and must be non-null
 * when given, from the SavedStateHandle. It then sets up a state flow that starts at null and a
 * channel for events. load fills the state through ensureFilterPreview in viewModelScope, and
 * loadFilterPreview runs the lookup directly on the caller's thread.
 */
package app.preview.detail;


import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.veltelix.pirates.face.delay.domain.model.FilterPreview;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.repository.FilterRepository;

import app.source.AppRepository;

import com.veltelix.pirates.face.delay.domain.model.Category;

import java.io.Serializable;

public final class PreviewDetailViewModel extends ViewModel {
    public final Category category;
    public final MutableStateFlow mutableState;
    public final int previewId;
    public final FilterRepository filterRepository;
    public final AppRepository repository;
    public final StateFlow stateFlow;
    public final Channel eventFlow;
    public final Flow eventCollector;

    public PreviewDetailViewModel(SavedStateHandle savedStateHandle, AppRepository repository, FilterRepository filterRepository) {
        boolean containsKey = savedStateHandle.contains("previewId");
        if (!containsKey) {
            // All argument checks run before any field is set, so a missing or null previewId
            // throws rather than falling back to a default.
            throw new IllegalArgumentException("Required argument \"previewId\" is missing and does not have an android:defaultValue");
        } else {
            Integer num = (Integer) savedStateHandle.get("previewId");
            if (num == null) {
                throw new IllegalArgumentException("Argument \"previewId\" of type integer does not support null values");
            } else {
                Category category2;
                boolean containsKey2 = savedStateHandle.contains("category");
                if (!containsKey2) {
                    // Only an absent key falls back to TRENDING; a key that is present but holds
                    // null throws below.
                    category2 = Category.TRENDING;
                } else {
                    // Checks that Category can live in a Bundle; enums implement Serializable, so
                    // an enum Category passes.
                    if (!Parcelable.class.isAssignableFrom(Category.class) && !Serializable.class.isAssignableFrom(Category.class)) {
                        throw new UnsupportedOperationException(Category.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    Category argValue = (Category) savedStateHandle.get("category");
                    if (argValue == null) {
                        throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value");
                    } else {

                        category2 = argValue;
                    }
                }

                new ItemPreviewDetailFragmentArgs(num, category2);
                // Auto-unboxes the Integer, which was already checked to be non-null above.
                int previewId = num;

                this.repository = repository;
                this.filterRepository = filterRepository;
                this.previewId = previewId;
                this.category = category2;
                this.mutableState = StateFlowKt.MutableStateFlow(null);
                // With SharingStarted lazily, upstream collection begins at the first subscriber
                // and stays active until viewModelScope is cancelled. The initial value is null.
                this.stateFlow = FlowKt.stateIn(this.mutableState, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getLazily(), null);
                // Capacity 0 makes a rendezvous channel: with SUSPEND overflow, each send waits
                // until a collector receives it.
                this.eventFlow = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
                // With receiveAsFlow, each event goes to one collector only, even when the flow is
                // collected more than once.
                this.eventCollector = FlowKt.receiveAsFlow(this.eventFlow);
            }
        }
    }

    /** The preview of previewId once loaded; null before. */
    public final StateFlow getState() {
        return this.stateFlow;
    }

    /** The Try-now flag (show the guideline first), sent once per observeData. */
    public final Flow getEvents() {
        return this.eventCollector;
    }

    /** Loads the preview of previewId into the state, once (ensureFilterPreview). */
    public final void load() {
        // EmptyCoroutineContext keeps viewModelScope's own dispatcher, and the job is cancelled
        // when the ViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> EnsureFilterPreviewCoroutineKt.ensureFilterPreview(this, continuation));
    }

    /** The preview of previewId among the category's previews, or null (FilterPreviewFinder, which does not suspend). */
    public final FilterPreview loadFilterPreview() {
        // The repository lookup therefore runs on whatever thread calls this and blocks it until
        // getPreviews returns.
        return (FilterPreview) new FilterPreviewFinder(this, null).invokeSuspend(Unit.INSTANCE);
    }
}
