package app.camera.ui;

import Bc.C_2;
import Wa.x_2;
import R3.n_2;
import bb.a_2;
import cb.j_2;
import data.CacheRepository;
import jb.c_2;

/**
 * Coroutine body that returns the owner's repository fetch result. create ignores its first
 * argument and builds a fresh instance each time.
 */
public final class CacheFetchLambda extends j_2 implements c_2 {
    public final RecordViewModel owner;

    public CacheFetchLambda(RecordViewModel owner, ab.e_2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final ab.e_2 create(Object obj, ab.e_2 continuation) {
        return new CacheFetchLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CacheFetchLambda) create((C_2) obj, (ab.e_2) obj2)).invokeSuspend(x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        n_2.b0(obj);
        // The owner's repository must be a CacheRepository, or this cast throws.
        return ((CacheRepository) this.owner.repository).fetch();
    }
}
