// Stand-in for Compose's composable lambdas.
@file:JvmName("ComposableLambdaKt")

package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
class ComposableLambdaImpl(val key: Int, val tracked: Boolean, val block: Any) {
    /** Runs the block: a two-argument block takes the composer and flags, others [p1] first. */
    fun invoke(p1: Any?, c: Composer, changed: Int) {
        if (block is Function3<*, *, *, *>) (block as (Any?, Any?, Any?) -> Any?)(p1, c, changed)
        else (block as (Any?, Any?) -> Any?)(c, changed)
    }
}

fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer) =
    ComposableLambdaImpl(key, tracked, block)
