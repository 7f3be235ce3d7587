/*
 * Handles a tap on the word widget. It moves the stored index forward in the widget_word shared
 * preferences, then redraws the widget, which reads that index.
 */
package app.word.widget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback

/** A tap on the word card: shows the next word, after the last the first. */
class WordCardClickCallback : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        val prefs = context.getSharedPreferences("widget_word", Context.MODE_PRIVATE)
        val count = prefs.getInt("wordsCount", 0)
        if (count > 0) {
            // coerceAtMost pulls a stale index back into range after the list has shrunk. With a
            // count of 3 and a stored 4, shown is 2 and the next index is 0.
            val shown = prefs.getInt("currentWordIndex", 0).coerceAtMost(count - 1)
            prefs.edit().putInt("currentWordIndex", (shown + 1) % count).apply()
        }
        // Runs even when there are no words, so the empty card is redrawn too.
        WordWidget().update(context, glanceId)
    }
}
