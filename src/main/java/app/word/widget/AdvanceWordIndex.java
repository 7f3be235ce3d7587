/*
 * Coroutine body that moves the widget's current word index forward in the "widget_word" shared
 * preferences, at most once per four hours, and returns whether it did. When words exist but no
 * timestamp is stored, the first run only records the current time. A later run advances the
 * index, wrapping at wordsCount, once that time is old enough, and stores the new time with it.
 */
package app.word.widget;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class AdvanceWordIndex extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public AdvanceWordIndex(Context context, Continuation completion) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, completion);
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds a fresh instance through create and runs its body at once. create ignores
        // the scope value and copies only the context.
        return ((AdvanceWordIndex) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AdvanceWordIndex(context, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("widget_word", Context.MODE_PRIVATE);
        long currentTimeMillis = System.currentTimeMillis();
        boolean advanced = false;
        // When wordsCount is zero or missing, nothing is written and false is returned.
        if (sharedPreferences.getInt("wordsCount", 0) > 0) {
            long lastAdvancedAt = sharedPreferences.getLong("lastAdvancedAt", 0L);
            // A zero timestamp means no advance has been recorded yet. Storing now delays the
            // first change by a full interval, and this run still returns false.
            if (lastAdvancedAt == 0) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putLong("lastAdvancedAt", currentTimeMillis);
                editor.apply();
            } else if (currentTimeMillis - lastAdvancedAt >= 14400000) {
                // at least four hours since the last advance
                int wordsCount = sharedPreferences.getInt("wordsCount", 0);
                if (wordsCount <= 0) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("currentWordIndex", 0);
                    editor.apply();
                } else {
                    // Example: index 4 with wordsCount 5 gives (4 + 1) % 5 = 0, so the index wraps
                    // back to the first word.
                    int nextIndex = (sharedPreferences.getInt("currentWordIndex", 0) + 1) % wordsCount;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("currentWordIndex", nextIndex);
                    editor.putLong("lastAdvancedAt", currentTimeMillis);
                    // The index and the timestamp go through one editor, so a single apply stores
                    // them together.
                    editor.apply();
                    advanced = true;
                }
            }
        }
        return Boolean.valueOf(advanced);
    }
}
