// Stand-in for Glance's Box, its alignment and padding.
package androidx.glance.layout

import androidx.compose.runtime.currentComposer
import androidx.glance.GlanceModifier
import e0.Element
import e0.l_2

enum class Alignment { TopStart, Center }

fun Box(modifier: l_2 = GlanceModifier, contentAlignment: Alignment = Alignment.TopStart, content: () -> Unit) =
    currentComposer.node("Box", modifier.d(Element("contentAlignment", contentAlignment)), content = content)

fun l_2.padding(all: p0.a_2) = d(Element("padding", all))
