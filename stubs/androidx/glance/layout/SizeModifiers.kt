// Stand-in for Glance's size modifiers.
@file:JvmName("SizeModifiersKt")

package androidx.glance.layout

import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier

class WidthModifier(val width: Dp) : GlanceModifier()

fun fillMaxSize(modifier: GlanceModifier) = modifier.then(GlanceModifier.Element("fillMaxSize", null))

fun fillMaxWidth(modifier: GlanceModifier) = modifier.then(GlanceModifier.Element("fillMaxWidth", null))

fun height(modifier: GlanceModifier, height: Int) = modifier.then(GlanceModifier.Element("height", height))
