package app.word.widget;

import android.content.Context;

import app.word.widget.WordWidget.WidgetUpdater;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for updateWidgets. It holds the widget, context and widget id iterator, so a loop over
 * several widgets can continue after a suspension.
 */
public final class ContextContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final WidgetUpdater owner;
    public WordWidget widget;
    public Context context;
    public Iterator glanceIds;

    public ContextContinuation(WidgetUpdater owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // OR keeps the saved state in the low bits while flagging a resume.
        this.label |= Integer.MIN_VALUE;
        return owner.updateWidgets((Context) null, this);
    }
}
