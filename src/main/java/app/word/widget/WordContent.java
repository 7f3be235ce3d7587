package app.word.widget;

import app.update.WordData;

import g0.r_2;
import g0.u_2;

import k0.s_2;
import k0.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import q.l_2;

/**
 * Index 0 draws the header row: title, 8 spacer, 28 icon. Any other index draws the full card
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
                s_2 row = (s_2) a;
                l_2 content = (l_2) b;
                ((Number) c).intValue();
                Intrinsics.checkNotNullParameter(row, "$this$Row");
                r_2.b(this.word.word, null, new o0.g_2(new p0.f_2(WordWidget.colorSecondary), new C.c(android.support.v4.media.session.b_2.C(18)), new o0.b_2(), null, 120), 2, content, 3072, 2);
                u_2.d(new v_2(new p0.a_2(8)), content, 0);
                a4.g_2.c(new e0.a_2(2131165330), r_2.x(new v_2(new p0.a_2(28)), 28), content, 48);
                return Unit.INSTANCE;
            }
            default: {
                k0.i_2 column = (k0.i_2) a;
                l_2 composer = (l_2) b;
                ((Number) c).intValue();
                Intrinsics.checkNotNullParameter(column, "$this$Column");
                e0.l_2 modifier = r_2.u(e0.j_2.a);
                // The header row is built from a nested WordContent with index 0 for this same
                // word.
                g.a_2.b(modifier, x.e_2.d(46878159, new WordContent(word, 0), composer), composer, 3072);
                // Each L call is closed by m(false), whether or not the block inside runs. Keep
                // them paired so both branches leave the composer in the same shape.
                composer.L(1388157286);
                String transcription = this.word.example;
                // The transcription line and its 4 spacer are left out when the text is blank.
                if (!StringsKt.isBlank(transcription)) {
                    u_2.d(r_2.x(e0.j_2.a, 4), composer, 0);
                    r_2.b(transcription, null, new o0.g_2(new p0.f_2(WordWidget.colorSurface), new C.c(android.support.v4.media.session.b_2.C(14)), null, null, 124), 2, composer, 3072, 2);
                }
                composer.m(false);
                composer.L(1388171933);
                String translation = this.word.translation;
                // The translation gets a 10 spacer, a 1-high full-width divider in the shadow
                // colour and an 8 spacer. All of it is skipped when the text is blank.
                if (!StringsKt.isBlank(translation)) {
                    u_2.d(r_2.x(e0.j_2.a, 10), composer, 0);
                    g.a_2.a(r_2.x(r_2.u(e0.j_2.a), 1).d(new e0.b_2(new p0.f_2(WordWidget.colorShadow))), null, WordScreenLambdas.EmptyLambda, composer, 384, 2);
                    u_2.d(r_2.x(e0.j_2.a, 8), composer, 0);
                    r_2.b(translation, null, new o0.g_2(new p0.f_2(WordWidget.colorText), new C.c(android.support.v4.media.session.b_2.C(13)), null, null, 124), 2, composer, 3072, 2);
                }
                composer.m(false);
                // The hint line always closes the card, even when both optional blocks are
                // skipped.
                u_2.d(r_2.x(e0.j_2.a, 12), composer, 0);
                r_2.b("Нажмите для следующего", null, new o0.g_2(new p0.f_2(WordWidget.colorAccent), new C.c(android.support.v4.media.session.b_2.C(11)), null, null, 124), 0, composer, 6, 10);
                return Unit.INSTANCE;
            }
        }
    }
}
