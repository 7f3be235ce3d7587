package app.word.widget;

import android.content.Context;

import app.update.WordData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Kind 0 calls emptyContent with a Context, kind 1 calls loadWordContent with a WordData, and any other
 * kind forwards to a ComposableLambdaImpl. owner and argument must match the kind, or the casts
 * throw.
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
        Composer c = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        switch (kind) {
            case 0: {
                // Bit 0 is set on flags before updateChangedFlags is applied.
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ((WordWidget) owner).emptyContent((Context) argument);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ((WordWidget) owner).loadWordContent((WordData) argument);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags) | 1;
                ((ComposableLambdaImpl) owner).invoke(argument, c, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
