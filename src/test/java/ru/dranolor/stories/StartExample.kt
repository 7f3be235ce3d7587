package ru.dranolor.stories

import android.appwidget.AppWidgetManager
import android.content.Intent
import app.update.WordData
import app.word.widget.WordWidgetReceiver
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start example (not part of the test run): launches MainActivity under Robolectric with a shared
 * text, plays the Dart side and the launcher, and prints what arrives and what the widget shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun start() {
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "  Hello from another app ")
        val activity = launch(share) {
            // Registered before start so that it catches the shared text from the launch intent;
            // replying [null] marks success.
            listen(it.messenger, "onProcessText") { message, reply ->
                println("Flutter received shared text: ${(message as List<*>)[0]}")
                reply.reply(listOf(null))
            }
        }
        println("App version: ${callHost(activity.messenger, "getVersion")}")
        // Creates a widget instance through the shadow AppWidgetManager, so the receiver renders
        // it and its output can be read.
        val id = GlanceId(shadowOf(AppWidgetManager.getInstance(activity)).createWidget(WordWidgetReceiver::class.java, R.layout.word_widget_loading))
        println("Widget shows: ${GlanceAppWidget.shown.getValue(id).texts}")
        callHost(activity.messenger, "updateWidgetWords", listOf(WordData("cat", "The cat sleeps.", "кошка"), WordData("owl", "", "сова")))
        // The widget updates away from the calling thread, so the example waits until it shows the
        // first word.
        idleUntil { GlanceAppWidget.shown.getValue(id).texts.first() == "cat" }
        println("Widget shows: ${GlanceAppWidget.shown.getValue(id).texts}")
    }
}
