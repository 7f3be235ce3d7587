package app.word.widget;

import x.d_2;

/**
 * Built once and reused. Each wraps a stateless singleton, so sharing them across calls changes no
 * output.
 */
public abstract class WordScreenLambdas {
    public static final d_2 WordListLambda =
            new d_2(60643011, false, WordListContent.INSTANCE);

    public static final d_2 ScaffoldLambda =
            new d_2(75628749, false, ScreenLambdaHolder.WITH_CONTENT);

    public static final d_2 EmptyLambda =
            new d_2(-519509349, false, ScreenLambdaHolder.EMPTY);
}
