package app.word.widget;

import g0.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q.l_2;

/**
 * Kind 0 draws the word list and kind 1 draws nothing. Both skip their body when the change mask's
 * low bits are 2 and c.t() is true.
 */
public final class ScreenLambdaHolder implements Function2 {
    public static final ScreenLambdaHolder WITH_CONTENT = new ScreenLambdaHolder(0);
    public static final ScreenLambdaHolder EMPTY        = new ScreenLambdaHolder(1);
    public final int kind;

    public ScreenLambdaHolder(int kind) { this.kind = kind; }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (kind) {
            case 0: {
                l_2 c = (l_2) a;
                // When the skip condition fails, the body runs again with the same arguments.
                if ((((Number) b).intValue() & 3) == 2 && c.t()) {
                    c.H();
                } else {
                    r_2.a(
                            r_2.u(e0.j_2.a), 1,
                            WordScreenLambdas.WordListLambda, c, 3072, 2);
                }
                return Unit.INSTANCE;
            }
            default: {
                l_2 c = (l_2) a;
                if ((((Number) b).intValue() & 3) == 2 && c.t()) {
                    c.H();
                }
                return Unit.INSTANCE;
            }
        }
    }

}
