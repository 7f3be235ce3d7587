// Stand-in for Glance (a renderer, not rebuilt): the widget id, context and background of a render.
package androidx.glance

import android.content.Context
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.glance.unit.FixedColorProvider

data class GlanceId(val appWidgetId: Int)

object LocalContext {
    val current: Context get() = currentComposer.context
}

/** Background colour. */
class BackgroundModifier(val color: FixedColorProvider) : GlanceModifier()

fun GlanceModifier.background(color: Color) = then(BackgroundModifier(FixedColorProvider(color)))
