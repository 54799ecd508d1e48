package app.preview.detail;

import Ec.Z_2;
import Ec.o0_2;
import Ec.r0_2;

import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.repository.FilterRepository;

import app.source.AppRepository;

import com.veltelix.pirates.face.delay.domain.model.Category;

import java.io.Serializable;

/**
 * Reads navigation arguments from SavedStateHandle. previewId is required and must be non-null.
 * category is optional and defaults to TRENDING, but must be non-null when present.
 */
public final class PreviewDetailViewModel extends ViewModel {
    public final Category category;
    public final r0_2 mutableState;
    public final int previewId;
    public final FilterRepository filterRepository;
    public final AppRepository repository;
    public final Z_2 stateFlow;
    public final Dc.e_2 eventFlow;
    public final Ec.d_2 eventCollector;

    public PreviewDetailViewModel(SavedStateHandle savedStateHandle, AppRepository repository, FilterRepository filterRepository) {
        boolean containsKey = savedStateHandle.contains("previewId");
        if (!containsKey) {
            // A missing previewId fails construction instead of falling back to a default.
            throw new IllegalArgumentException("Required argument \"previewId\" is missing and does not have an android:defaultValue");
        } else {
            Integer num = (Integer) savedStateHandle.get("previewId");
            if (num == null) {
                throw new IllegalArgumentException("Argument \"previewId\" of type integer does not support null values");
            } else {
                Category category2;
                boolean containsKey2 = savedStateHandle.contains("category");
                if (!containsKey2) {
                    // Only an absent key gives TRENDING. A present key holding null throws below.
                    category2 = Category.TRENDING;
                } else {
                    // This depends only on the Category type, so it gives the same result on every
                    // construction.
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
                int previewId = num;

                this.repository = repository;
                this.filterRepository = filterRepository;
                this.previewId = previewId;
                this.category = category2;
                this.mutableState = Ec.e0.c(null);
                this.stateFlow = Ec.e0.p(this.mutableState, ViewModelKt.getViewModelScope(this), new o0_2(), null);
                this.eventFlow = q5.a_2.F(0, 7, null);
                this.eventCollector = new Ec.d_2(this.eventFlow);
            }
        }
    }

}
