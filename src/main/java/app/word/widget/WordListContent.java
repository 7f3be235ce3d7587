/*
 * Body of a column that shows a title and a hint telling the user to open the app to add words.
 * The two lines are separated by a 6 spacer and styled from WordWidget's static colours.
 */
package app.word.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.ColumnScope;
import androidx.glance.layout.SizeModifiersKt;
import androidx.glance.layout.SpacerKt;
import androidx.glance.text.FontWeight;
import androidx.glance.text.TextAlign;
import androidx.glance.text.TextKt;
import androidx.glance.text.TextStyle;
import androidx.glance.unit.FixedColorProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class WordListContent implements Function3 {
    /**
     * The body holds no state, so a single shared instance is wrapped by
     * WordScreenLambdas.WordListLambda.
     */
    public static final WordListContent INSTANCE = new WordListContent();
    @Override
    public final Object invoke(Object scope, Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        ((Number) changed).intValue();
        // The scope must be a ColumnScope, or the cast throws first.
        Intrinsics.checkNotNullParameter((ColumnScope) scope, "$this$Column");
        // The Russian title names the words from the dictionary. It uses colorSecondary at 16 sp
        // with a FontWeight and a TextAlign.
        TextKt.Text("Слова из словаря", null, new TextStyle(new FixedColorProvider(WordWidget.colorSecondary), new TextUnit(TextUnitKt.getSp(16)), new FontWeight(), new TextAlign(), 104), 0, composer, 6, 10);
        SpacerKt.Spacer(SizeModifiersKt.height(GlanceModifier.Companion, 6), composer, 0);
        // The hint is drawn in colorText at 13 sp with a TextAlign, under the title and the 6
        // spacer.
        TextKt.Text("Откройте приложение, чтобы добавить слова", null, new TextStyle(new FixedColorProvider(WordWidget.colorText), new TextUnit(TextUnitKt.getSp(13)), null, new TextAlign(), 108), 0, composer, 6, 10);
        return Unit.INSTANCE;
    }
}
