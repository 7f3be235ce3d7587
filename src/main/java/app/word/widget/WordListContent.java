package app.word.widget;

import g0.r_2;
import g0.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import q.l_2;

/**
 * Column body: a heading, a 6 spacer, then a prompt line. It is stateless, so the single INSTANCE
 * is shared.
 */
public final class WordListContent implements Function3 {
    public static final WordListContent INSTANCE = new WordListContent();
    @Override
    public final Object invoke(Object scope, Object composerObj, Object changed) {
        l_2 composer = (l_2) composerObj;
        ((Number) changed).intValue();
        // The scope must be a k0.i_2, or the cast above throws first.
        Intrinsics.checkNotNullParameter((k0.i_2) scope, "$this$Column");
        r_2.b("Слова из словаря", null, new o0.g_2(new p0.f_2(WordWidget.colorSecondary), new C.c(android.support.v4.media.session.b_2.C(16)), new o0.b_2(), new o0.c(), 104), 0, composer, 6, 10);
        u_2.d(r_2.x(e0.j_2.a, 6), composer, 0);
        r_2.b("Откройте приложение, чтобы добавить слова", null, new o0.g_2(new p0.f_2(WordWidget.colorText), new C.c(android.support.v4.media.session.b_2.C(13)), null, new o0.c(), 108), 0, composer, 6, 10);
        return Unit.INSTANCE;
    }
}
