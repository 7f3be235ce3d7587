package app.word.widget;

import android.content.Context;

import app.update.WordData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q.l_2;

import x.d_2;

/**
 * Kind 0 calls emptyContent with a Context, kind 1 calls loadWordContent with a WordData, and any other
 * kind forwards to a d_2. owner and argument must match the kind, or the casts throw.
 */
public final class ActionDispatcher implements Function2 {
    public final Object owner;
    public final Object argument;
    public final int kind;
    public final int flags;

    public ActionDispatcher(int flags, int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The incoming change value is only unboxed. It must be an Integer, not just any Number.
        l_2 c = (l_2) composerObj;
        ((Integer) changedObj).intValue();
        switch (kind) {
            case 0: {
                // Bit 0 is set on flags before q.b_2.g is applied.
                int changed = q.b_2.g(flags | 1);
                ((WordWidget) owner).emptyContent((Context) argument);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = q.b_2.g(flags | 1);
                ((WordWidget) owner).loadWordContent((WordData) argument);
                return Unit.INSTANCE;
            }
            default: {
                int changed = q.b_2.g(flags) | 1;
                ((d_2) owner).d(argument, c, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
