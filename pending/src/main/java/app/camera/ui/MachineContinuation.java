package app.camera.ui;

import cb.c_2;

/**
 * Saves where loadSound stopped: label is its resume point and result the value it resumes with.
 */
public final class MachineContinuation extends c_2 {
    public int label;
    public RecordViewModel machine;
    public final RecordViewModel owner;
    public Object result;

    public MachineContinuation(RecordViewModel owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        // Calls loadSound again with this object so it continues from the saved label.
        return this.owner.loadSound(null, this);
    }
}
