/*
 * A coroutine body that receives a Pair of the chosen countdown and every available one. It shows
 * the chosen countdown's icon in the fragment's binding and submits one CountdownTimeItem per
 * available countdown to the countdown adapter, with the chosen one flagged. create stores the
 * Pair in data, which invokeSuspend reads back.
 */
package app.camera.ui;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.veltelix.pirates.face.delay.domain.model.record.CountdownTime;
import com.veltelix.pirates.face.delay.domain.model.record.CountdownTimeItem;
import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CountdownListLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the Pair handed to create, and stays null until create sets it.
     */
    public Object data;
    public final CameraPreviewFragment fragment;

    public CountdownListLambda(CameraPreviewFragment cameraPreviewFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = cameraPreviewFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CountdownListLambda countdownListLambda = new CountdownListLambda(this.fragment, continuation);
        countdownListLambda.data = obj;
        return countdownListLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Whatever invokeSuspend returns is dropped. The caller always gets Unit.
        CountdownListLambda countdownListLambda = (CountdownListLambda) create((Pair) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        countdownListLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Pair filterState = (Pair) this.data;
        // first holds the chosen countdown and second holds every available one.
        CountdownTime countdownTime = (CountdownTime) filterState.getFirst();
        Iterable<CountdownTime> iterable = (Iterable<CountdownTime>) filterState.getSecond();
        this.fragment.requireBinding().getCountdownIcon().setImageResource(countdownTime.getIcon());
        // Mark the currently chosen countdown among all available ones.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (CountdownTime countdownTime2 : iterable) {
            // The check compares references, so only the very same instance as the chosen
            // countdown is flagged; an equal but distinct object stays unselected.
            arrayList.add(new CountdownTimeItem(countdownTime2, countdownTime2 == countdownTime));
        }
        // An empty iterable still submits an empty list, which clears the adapter's items.
        this.fragment.countdownAdapter.getValue().submitList((List) arrayList);
        return Unit.INSTANCE;
    }
}
