/*
 * Resume frame for WordWidget.prepareWidgetData. On resume it stores the value in result, sets
 * label's sign bit, and calls prepareWidgetData again with a null first argument and this frame.
 */
package app.word.widget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for prepareWidgetData; it keeps the widget across a suspension.
 */
public final class StateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final WordWidget owner;
    public WordWidget widget;

    public StateContinuation(WordWidget owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.prepareWidgetData(null, this);
    }
}
