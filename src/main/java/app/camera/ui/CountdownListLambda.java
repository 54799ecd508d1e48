package app.camera.ui;

import R3.n_2;
import Wa.i_2;
import Wa.x_2;
import adapter.SoundAdapter;
import bb.a_2;
import cb.j_2;
import jb.c_2;

import com.veltelix.pirates.face.delay.domain.model.record.CountdownTime;
import com.veltelix.pirates.face.delay.domain.model.record.CountdownTimeItem;
import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Runs once per emitted pair of selected countdown and available countdowns. It updates the
 * countdown icon and resubmits the adapter list.
 */
public final class CountdownListLambda extends j_2 implements c_2 {
    public Object data;
    public final CameraPreviewFragment fragment;

    public CountdownListLambda(CameraPreviewFragment cameraPreviewFragment, ab.e_2 continuation) {
        super(2, continuation);
        this.fragment = cameraPreviewFragment;
    }

    @Override
    public final ab.e_2 create(Object obj, ab.e_2 continuation) {
        CountdownListLambda countdownListLambda = new CountdownListLambda(this.fragment, continuation);
        // The emitted pair is kept so invokeSuspend can read it.
        countdownListLambda.data = obj;
        return countdownListLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Whatever invokeSuspend returns is dropped. The caller always gets x_2.a.
        CountdownListLambda countdownListLambda = (CountdownListLambda) create((i_2) obj, (ab.e_2) obj2);
        x_2 unit = x_2.a;
        countdownListLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        n_2.b0(obj);
        i_2 filterState = (i_2) this.data;
        // Field b holds the chosen countdown and c holds every available one.
        CountdownTime countdownTime = (CountdownTime) filterState.b;
        Iterable<CountdownTime> iterable = (db.a_2) filterState.c;
        CameraPreviewFragment cameraPreviewFragment = this.fragment;
        CameraPreviewFragment.bindingOf(cameraPreviewFragment).countdownIcon.setImageResource(countdownTime.getIcon());
        // Mark the currently chosen countdown among all available ones.
        Collection arrayList = new ArrayList(Xa.m.P(iterable, 10));
        for (CountdownTime countdownTime2 : iterable) {
            // Compared by identity: an equal but distinct object is not marked as chosen.
            arrayList.add(new CountdownTimeItem(countdownTime2, countdownTime2 == countdownTime));
        }
        ((SoundAdapter) cameraPreviewFragment.soundAdapter.getValue()).c((List) arrayList);
        return x_2.a;
    }
}
