// Stand-in for Glance's app-widget actions: start an activity, or run an ActionCallback.
package androidx.glance.appwidget.action

import android.content.Context
import android.content.Intent
import androidx.glance.GlanceId
import androidx.glance.action.Action
import androidx.glance.action.ActionParameters

interface ActionCallback {
    suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters)
}

class StartActivityAction(val intent: Intent) : Action {
    override suspend fun perform(context: Context, id: GlanceId) = context.startActivity(intent)
}

class RunCallbackAction(val callback: Class<out ActionCallback>) : Action {
    override suspend fun perform(context: Context, id: GlanceId) =
        callback.getDeclaredConstructor().newInstance().onAction(context, id, ActionParameters())
}

fun actionStartActivity(intent: Intent): Action = StartActivityAction(intent)

inline fun <reified T : ActionCallback> actionRunCallback(): Action = RunCallbackAction(T::class.java)
