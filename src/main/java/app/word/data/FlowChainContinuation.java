/*
 * Holds label and result for a FlowStage.invoke call across a suspension. On resume it records the
 * value, sets label's sign bit, and re-enters invoke with a null first argument and this frame.
 */
package app.word.data;

import app.update.FlowStage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowChainContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowStage owner;

    public FlowChainContinuation(FlowStage owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return owner.invoke((Object) null, this);
    }
}
