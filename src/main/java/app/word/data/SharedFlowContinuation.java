package app.word.data;

import W.s_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for s_2; the label and result are stored before owner.g is re-entered.
 */
public final class SharedFlowContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final s_2 owner;

    public SharedFlowContinuation(s_2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // OR keeps the saved state in the low bits while setting the sign bit.
        this.label |= Integer.MIN_VALUE;
        return owner.g(null, this);
    }
}
