// Stand-in for Glance's Text, its style, bold weight and centred alignment.
@file:JvmName("TextKt")

package androidx.glance.text

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.TextUnit
import androidx.glance.GlanceModifier
import androidx.glance.unit.FixedColorProvider

class TextStyle(val color: FixedColorProvider, val fontSize: TextUnit?, val fontWeight: FontWeight?, val textAlign: TextAlign?, mask: Int)

class FontWeight

class TextAlign

fun Text(text: String, modifier: GlanceModifier?, style: TextStyle, maxLines: Int, c: Composer, changed: Int, defaults: Int) =
    c.node("Text", modifier, text)
