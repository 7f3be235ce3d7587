// Stand-in for Glance's click actions; perform is what a tap on the widget does.
package androidx.glance.action

import android.content.Context
import androidx.glance.GlanceId
import e0.l_2

interface Action {
    suspend fun perform(context: Context, id: GlanceId)
}

class ActionParameters

class Clickable(val action: Action) : l_2()

fun l_2.clickable(action: Action) = d(Clickable(action))
