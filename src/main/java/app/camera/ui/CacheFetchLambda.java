/*
 * A coroutine body that casts the owning RecordViewModel's repository to CacheRepository and
 * returns whatever fetch() gives; the scope argument is ignored. create builds a fresh copy bound
 * to the same owner, and invoke runs that copy at once with Unit as the resume value.
 */
package app.camera.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import data.CacheRepository;

public final class CacheFetchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordViewModel owner;

    public CacheFetchLambda(RecordViewModel owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CacheFetchLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CacheFetchLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so fetch is not reached in that
        // case.
        ResultKt.throwOnFailure(obj);
        return ((CacheRepository) this.owner.repository).fetch();
    }
}
