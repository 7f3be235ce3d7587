// Stand-in for Glance's Row and its scope.
@file:JvmName("RowKt")

package androidx.glance.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.glance.GlanceModifier

object RowScope

fun Row(modifier: GlanceModifier, content: ComposableLambdaImpl, c: Composer, changed: Int) =
    c.node("Row", modifier) { content.invoke(RowScope, c, 0) }
