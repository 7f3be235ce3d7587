// Stand-in for Glance's app widgets: a render composes the widget into a node tree, kept by id as
// what the placed widget shows; the receiver renders the ids the launcher updates.
package androidx.glance.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Node
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import kotlinx.coroutines.runBlocking

abstract class GlanceAppWidget {
    internal var rendering: Pair<Context, GlanceId>? = null

    abstract suspend fun provideGlance(context: Context, id: GlanceId)

    suspend fun update(context: Context, id: GlanceId) {
        rendering = context to id
        try {
            provideGlance(context, id)
        } finally {
            rendering = null
        }
    }

    companion object {
        /** What each placed widget shows, by id, after its last render. */
        @JvmStatic
        val shown = HashMap<GlanceId, Node>()
    }
}

suspend fun GlanceAppWidget.provideContent(content: () -> Unit) {
    val (context, id) = checkNotNull(rendering) { "provideContent outside provideGlance" }
    val composer = Composer(context)
    val outer = Composer.current
    Composer.current = composer
    try {
        content()
    } finally {
        Composer.current = outer
    }
    synchronized(GlanceAppWidget.shown) { GlanceAppWidget.shown[id] = composer.root }
}

class GlanceAppWidgetManager(private val context: Context) {
    /** The placed widgets whose receiver in this package renders a [provider]. */
    suspend fun <T : GlanceAppWidget> getGlanceIds(provider: Class<T>): List<GlanceId> {
        val manager = AppWidgetManager.getInstance(context)
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.packageName)
        return context.packageManager.queryBroadcastReceivers(update, 0)
            .map { ComponentName(it.activityInfo.packageName, it.activityInfo.name) }
            .filter { (Class.forName(it.className).getDeclaredConstructor().newInstance() as? GlanceAppWidgetReceiver)
                ?.glanceAppWidget?.javaClass == provider }
            .flatMap { manager.getAppWidgetIds(it).map(::GlanceId) }
    }
}

abstract class GlanceAppWidgetReceiver : AppWidgetProvider() {
    abstract val glanceAppWidget: GlanceAppWidget

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) =
        runBlocking { appWidgetIds.forEach { glanceAppWidget.update(context, GlanceId(it)) } }
}

fun GlanceModifier.appWidgetBackground() = then(GlanceModifier.Element("appWidgetBackground", null))

fun GlanceModifier.cornerRadius(radius: Dp) = then(GlanceModifier.Element("cornerRadius", radius))
