/*
 * Three static composable lambdas are built once, each wrapping a shared stateless body under a
 * fixed key. WordListLambda draws the title and hint, ScaffoldLambda the full-width column around
 * them, and EmptyLambda a body that draws nothing.
 */
package app.word.widget;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class WordScreenLambdas {
    public static final ComposableLambdaImpl WordListLambda =
            new ComposableLambdaImpl(60643011, false, WordListContent.INSTANCE);

    public static final ComposableLambdaImpl ScaffoldLambda =
            new ComposableLambdaImpl(75628749, false, ScreenLambdaHolder.WITH_CONTENT);

    public static final ComposableLambdaImpl EmptyLambda =
            new ComposableLambdaImpl(-519509349, false, ScreenLambdaHolder.EMPTY);
}
