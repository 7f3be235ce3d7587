// Stand-in for Glance's Column and its scope.
@file:JvmName("ColumnKt")

package androidx.glance.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.glance.GlanceModifier

object ColumnScope

fun Column(modifier: GlanceModifier, alignment: Int, content: ComposableLambdaImpl, c: Composer, changed: Int, defaults: Int) =
    c.node("Column", modifier) { content.invoke(ColumnScope, c, 0) }
