// Stand-in for Glance's Spacer.
@file:JvmName("SpacerKt")

package androidx.glance.layout

import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier

fun Spacer(modifier: GlanceModifier, c: Composer, changed: Int) = c.node("Spacer", modifier)
