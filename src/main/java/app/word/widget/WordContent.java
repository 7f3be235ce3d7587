/*
 * Draws one word card for a Glance widget from a WordData. The outer call (any index but 0) lays
 * out a full-width Row whose body is a new WordContent with index 0 for the same word. After the
 * row come the optional example and translation blocks and a fixed hint line. Every colour comes
 * from WordWidget's static colour fields, so both branches share one palette.
 */
package app.word.widget;

import app.update.WordData;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.glance.AndroidResourceImageProvider;
import androidx.glance.BackgroundModifier;
import androidx.glance.GlanceModifier;
import androidx.glance.ImageKt;
import androidx.glance.layout.BoxKt;
import androidx.glance.layout.ColumnScope;
import androidx.glance.layout.RowKt;
import androidx.glance.layout.RowScope;
import androidx.glance.layout.SizeModifiersKt;
import androidx.glance.layout.SpacerKt;
import androidx.glance.layout.WidthModifier;
import androidx.glance.text.FontWeight;
import androidx.glance.text.TextKt;
import androidx.glance.text.TextStyle;
import androidx.glance.unit.FixedColorProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ru.dranolor.stories.R;

/**
 * Index 0 draws the header row: word, 8 spacer, 28 icon. Any other index draws the full card
 * column for the same word.
 */
public final class WordContent implements Function3 {
    public final int index;
    public final WordData word;
    public WordContent(WordData word, int index) {
        this.index = index;
        this.word = word;
    }
    @Override
    public final Object invoke(Object a, Object b, Object c) {
        switch (index) {
            case 0: {
                RowScope row = (RowScope) a;
                Composer composer = (Composer) b;
                ((Number) c).intValue();
                // Glance calls this body with the RowScope as receiver, and checkNotNullParameter
                // throws if it is null.
                Intrinsics.checkNotNullParameter(row, "$this$Row");
                // The word is drawn in colorSecondary at 18 sp with a FontWeight and is limited to
                // 2 lines.
                TextKt.Text(this.word.word, null, new TextStyle(new FixedColorProvider(WordWidget.colorSecondary), new TextUnit(TextUnitKt.getSp(18)), new FontWeight(), null, 120), 2, composer, 3072, 2);
                SpacerKt.Spacer(new WidthModifier(new Dp(8)), composer, 0);
                // The icon comes from the word_icon drawable, sized 28 dp wide and 28 high, so it
                // sits just after the 8 spacer.
                ImageKt.Image(new AndroidResourceImageProvider(R.drawable.word_icon), SizeModifiersKt.height(new WidthModifier(new Dp(28)), 28), composer, 48);
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope column = (ColumnScope) a;
                Composer composer = (Composer) b;
                ((Number) c).intValue();
                Intrinsics.checkNotNullParameter(column, "$this$Column");
                GlanceModifier modifier = SizeModifiersKt.fillMaxWidth(GlanceModifier.Companion);
                // The header row body is a new WordContent with index 0 over the same word. It is
                // remembered under a fixed key, so recomposition reuses it instead of creating
                // another.
                RowKt.Row(modifier, ComposableLambdaKt.rememberComposableLambda(46878159, true, new WordContent(word, 0), composer), composer, 3072);
                // Each startReplaceGroup is closed by endReplaceGroup, whether or not the block
                // inside runs. Keep them paired so both branches leave the composer in the same shape.
                composer.startReplaceGroup(1388157286);
                // Kotlin's isBlank is true for an empty string and for whitespace only, so an
                // example of "   " also hides the block.
                String example = this.word.example;
                // The example line and its 4 spacer are left out when the text is blank.
                if (!StringsKt.isBlank(example)) {
                    SpacerKt.Spacer(SizeModifiersKt.height(GlanceModifier.Companion, 4), composer, 0);
                    // The example is drawn in colorSurface at 14 sp, up to 2 lines.
                    TextKt.Text(example, null, new TextStyle(new FixedColorProvider(WordWidget.colorSurface), new TextUnit(TextUnitKt.getSp(14)), null, null, 124), 2, composer, 3072, 2);
                }
                composer.endReplaceGroup();
                composer.startReplaceGroup(1388171933);
                String translation = this.word.translation;
                // The translation gets a 10 spacer, a 1-high full-width divider in the shadow
                // colour and an 8 spacer. All of it is skipped when the text is blank.
                if (!StringsKt.isBlank(translation)) {
                    SpacerKt.Spacer(SizeModifiersKt.height(GlanceModifier.Companion, 10), composer, 0);
                    // The divider is a Box with EmptyLambda as its body, so only the 1-high
                    // background strip shows.
                    BoxKt.Box(SizeModifiersKt.height(SizeModifiersKt.fillMaxWidth(GlanceModifier.Companion), 1).then(new BackgroundModifier(new FixedColorProvider(WordWidget.colorShadow))), null, WordScreenLambdas.EmptyLambda, composer, 384, 2);
                    SpacerKt.Spacer(SizeModifiersKt.height(GlanceModifier.Companion, 8), composer, 0);
                    // The translation is drawn in colorText at 13 sp, up to 2 lines.
                    TextKt.Text(translation, null, new TextStyle(new FixedColorProvider(WordWidget.colorText), new TextUnit(TextUnitKt.getSp(13)), null, null, 124), 2, composer, 3072, 2);
                }
                composer.endReplaceGroup();
                // This 12 spacer and the hint below are always drawn, whether or not the example
                // and translation blocks appeared.
                SpacerKt.Spacer(SizeModifiersKt.height(GlanceModifier.Companion, 12), composer, 0);
                // The fixed Russian hint prompts a tap for the next one and is drawn in
                // colorAccent at 11 sp.
                TextKt.Text("Нажмите для следующего", null, new TextStyle(new FixedColorProvider(WordWidget.colorAccent), new TextUnit(TextUnitKt.getSp(11)), null, null, 124), 0, composer, 6, 10);
                return Unit.INSTANCE;
            }
        }
    }
}
