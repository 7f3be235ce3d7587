// Stand-in for Glance (a renderer, not rebuilt): the modifier, widget id and context of a render.
package androidx.glance

import android.content.Context
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import e0.l_2

/** The empty modifier (e0.j_2.a under the shipped short names). */
object GlanceModifier : l_2(emptyList())

data class GlanceId(val appWidgetId: Int)

object LocalContext {
    val current: Context get() = currentComposer.context
}

fun l_2.background(color: Color) = d(e0.b_2(p0.f_2(color)))
