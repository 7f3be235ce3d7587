/*
 * Two shared singletons supply bodies for WordScreenLambdas. WITH_CONTENT lays out a full-width
 * column whose body is WordListLambda. EMPTY has only the skip path and draws nothing, which is
 * what the divider Box in WordContent uses as its content.
 */
package app.word.widget;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.ColumnKt;
import androidx.glance.layout.SizeModifiersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 draws the word list and kind 1 draws nothing. Both skip their body when the change mask's
 * low bits are 2 and the composer is skipping.
 */
public final class ScreenLambdaHolder implements Function2 {
    /**
     * Both instances are built once when the class loads and are reused by every
     * ComposableLambdaImpl that wraps them.
     */
    public static final ScreenLambdaHolder WITH_CONTENT = new ScreenLambdaHolder(0);
    public static final ScreenLambdaHolder EMPTY        = new ScreenLambdaHolder(1);
    public final int kind;

    public ScreenLambdaHolder(int kind) { this.kind = kind; }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (kind) {
            case 0: {
                Composer c = (Composer) a;
                if ((((Number) b).intValue() & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // The column fills the width, and WordListLambda supplies its body: the title,
                    // a 6 spacer and the hint text.
                    ColumnKt.Column(
                            SizeModifiersKt.fillMaxWidth(GlanceModifier.Companion), 1,
                            WordScreenLambdas.WordListLambda, c, 3072, 2);
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here. When it is not skipped, it emits nothing.
            default: {
                Composer c = (Composer) a;
                if ((((Number) b).intValue() & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

}
