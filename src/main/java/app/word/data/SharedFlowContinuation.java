package app.word.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for PreferenceValueEmitter; the label and result are stored before owner.emit is
 * re-entered.
 */
public final class SharedFlowContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PreferenceValueEmitter owner;

    public SharedFlowContinuation(PreferenceValueEmitter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // OR keeps the saved state in the low bits while setting the sign bit.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
