/*
 * Composable content bodies selected by kind. Each call gets a Composer as its first argument and
 * a boxed change mask as its second, and then either skips its group or draws. The kind 0 body
 * nests a remembered WordContent with index 1 inside a full-size Column, so the card is drawn for
 * the owner's word.
 */
package app.word.widget;

import app.update.WordData;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.ColumnKt;
import androidx.glance.layout.SizeModifiersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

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
        // kind is fixed when the instance is built, so one instance always runs the same branch.
        switch (kind) {
            case 0: {
                Composer c = (Composer) a;
                // Low bits equal to 2 with a skipping composer mean the body is skipped through
                // skipToGroupEnd.
                if ((((Number) b).intValue() & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // The Column fills the whole size, and its body is kept with
                    // rememberComposableLambda under a fixed key so recomposition reuses the same
                    // WordContent.
                    ColumnKt.Column(
                            SizeModifiersKt.fillMaxSize(GlanceModifier.Companion),
                            0,
                            ComposableLambdaKt.rememberComposableLambda(-566168213, true, new WordContent((WordData) owner, 1), c),
                            c, 3072, 6);
                }
                return Unit.INSTANCE;
            }
            // Kind 1 uses the same skip test as kind 0 and otherwise hands drawing to the widget's
            // widgetContent.
            case 1: {
                Composer c = (Composer) a;
                if ((((Number) b).intValue() & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    ((WordWidget) owner).widgetContent();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer c = (Composer) a;
                int intValue = ((Number) b).intValue();
                if (c.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    throw null;
                }
                c.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }

}
