// Stand-in for Glance's click actions; perform is what a tap on the widget does.
package androidx.glance.action

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier

interface Action {
    suspend fun perform(context: Context, id: GlanceId)
}

class ActionParameters

class Clickable(val action: Action) : GlanceModifier()

fun GlanceModifier.clickable(action: Action) = then(Clickable(action))
