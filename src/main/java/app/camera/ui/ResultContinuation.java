package app.camera.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saves where findSelectedFilter stopped: label is its resume point and result the value it
 * resumes with.
 */
public final class ResultContinuation extends ContinuationImpl {
    public int label;
    public RecordViewModel machine;
    public final RecordViewModel owner;
    public Object result;

    public ResultContinuation(RecordViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        // Calls findSelectedFilter again with this object so it continues from the saved label.
        return this.owner.findSelectedFilter(this);
    }
}
