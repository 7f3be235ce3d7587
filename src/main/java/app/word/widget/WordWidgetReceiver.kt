/*
 * Binds the Glance word widget to the system's widget broadcasts, so that update events render a
 * WordWidget.
 */
package app.word.widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

/** The receiver that the launcher calls to place and update the word widget. */
class WordWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = WordWidget()
}
