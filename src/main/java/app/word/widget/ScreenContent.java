package app.word.widget;

import app.update.WordData;

import g0.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q.l_2;

/**
 * Kind 0 expects a WordData owner and wraps the card column. Kind 1 expects a WordWidget owner and
 * calls widgetContent.
 */
public final class ScreenContent implements Function2 {
    public final int kind;
    public final Object owner;

    public ScreenContent(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (kind) {
            case 0: {
                l_2 c = (l_2) a;
                // Low bits equal to 2 with c.t() true mean the body is skipped through c.H().
                if ((((Number) b).intValue() & 3) == 2 && c.t()) {
                    c.H();
                } else {
                    // The card column is rebuilt from owner on every run that is not skipped.
                    r_2.a(
                            r_2.t(e0.j_2.a),
                            0,
                            x.e_2.d(-566168213, new WordContent((WordData) owner, 1), c),
                            c, 3072, 6);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                l_2 c = (l_2) a;
                if ((((Number) b).intValue() & 3) == 2 && c.t()) {
                    c.H();
                } else {
                    ((WordWidget) owner).widgetContent();
                }
                return Unit.INSTANCE;
            }
            default: {
                l_2 c = (l_2) a;
                int intValue = ((Number) b).intValue();
                if (c.E(intValue & 1, (intValue & 3) != 2)) {
                    throw null;
                }
                c.H();
                return Unit.INSTANCE;
            }
        }
    }

}
