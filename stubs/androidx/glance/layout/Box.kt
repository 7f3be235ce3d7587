// Stand-in for Glance's Box, its alignment and padding.
@file:JvmName("BoxKt")

package androidx.glance.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier

enum class Alignment { TopStart, Center }

fun Box(modifier: GlanceModifier = GlanceModifier, contentAlignment: Alignment = Alignment.TopStart, content: () -> Unit) =
    currentComposer.node("Box", modifier.then(GlanceModifier.Element("contentAlignment", contentAlignment)), content = content)

fun Box(modifier: GlanceModifier, alignment: Any?, content: ComposableLambdaImpl, c: Composer, changed: Int, defaults: Int) =
    c.node("Box", modifier) { content.invoke(null, c, 0) }

fun GlanceModifier.padding(all: Dp) = then(GlanceModifier.Element("padding", all))
