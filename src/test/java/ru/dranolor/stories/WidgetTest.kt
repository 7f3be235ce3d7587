/*
 * Tests the word widget under Robolectric. Words pushed from Flutter are stored in the widget_word
 * preferences and rendered. Taps and timed renders move the index forward, and a shorter list
 * clamps the index and removes stale keys. GlanceAppWidget.shown records each widget's last
 * rendering, which the helpers read.
 */
package ru.dranolor.stories

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import app.update.WordData
import app.word.widget.WordWidgetReceiver
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.compose.runtime.Node

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("widget_word", Context.MODE_PRIVATE)
    private val manager = AppWidgetManager.getInstance(context)
    /**
     * A widget instance bound to WordWidgetReceiver; its id serves as the GlanceId throughout.
     */
    private val id = shadowOf(manager).createWidget(WordWidgetReceiver::class.java, R.layout.word_widget_loading)
    private val hint = "Нажмите для следующего"
    private val cat = WordData("cat", "a cat sleeps", "кошка")
    private val dog = WordData("dog", "a dog barks", "собака")
    private val owl = WordData("owl", "an owl hoots", "сова")

    private fun shown() = GlanceAppWidget.shown.getValue(GlanceId(id))

    private fun render() = WordWidgetReceiver().onUpdate(context, manager, intArrayOf(id))

    /**
     * Runs the click action recorded on the rendered card, as a tap would.
     */
    private fun tap() = runBlocking { shown().action!!.perform(context, GlanceId(id)) }

    private fun store(vararg words: WordData) {
        // Removing the old rendering first lets idleUntil wait for the new one instead of passing
        // on the old one.
        GlanceAppWidget.shown.remove(GlanceId(id))
        launch().updateWidgetWords(words.toList())
        idleUntil { GlanceAppWidget.shown.containsKey(GlanceId(id)) }
    }

    /**
     * Counts the nodes of one kind in the rendered tree, recursively.
     */
    private fun Node.count(kind: String): Int = (if (this.kind == kind) 1 else 0) + children.sumOf { it.count(kind) }

    @Test
    fun withoutWordsShowsTheEmptyCardThatOpensTheApp() {
        assertEquals(listOf("Слова из словаря", "Откройте приложение, чтобы добавить слова"), shown().texts)
        tap()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, started.flags)
    }

    @Test
    fun wordsFromFlutterShowOnTheWidget() {
        val activity = launch()
        assertEquals(listOf(null), callHost(activity.messenger, "updateWidgetWords", listOf(cat, dog, owl)))
        idleUntil { shown().texts.first() == "cat" }
        assertEquals(listOf("cat", "a cat sleeps", "кошка", hint), shown().texts)
        assertEquals(listOf(0x7f070092), shown().images)
        // Words are stored under indexed keys together with a count; translation1 holds dog's
        // translation.
        assertEquals(3, prefs.getInt("wordsCount", 0))
        assertEquals("собака", prefs.getString("translation1", null))
    }

    @Test
    fun blankPartsAreLeftOut() {
        store(WordData("cat", "", " "))
        // The blank example and translation are left out, which leaves the word and the tap hint
        // and renders only one Box.
        assertEquals(listOf("cat", hint), shown().texts)
        assertEquals(1, shown().count("Box"))
    }

    @Test
    fun tapShowsTheNextWordAndWraps() {
        store(cat, dog)
        tap()
        assertEquals("dog", shown().texts.first())
        tap()
        // From the last word, a tap wraps around to index 0.
        assertEquals("cat", shown().texts.first())
    }

    @Test
    fun renderAdvancesOnlyFourHoursAfterTheLastAdvance() {
        store(cat, dog, owl)
        // One minute short of four hours, so render keeps cat.
        prefs.edit().putLong("lastAdvancedAt", System.currentTimeMillis() - 4 * 3_600_000 + 60_000).commit()
        render()
        assertEquals("cat", shown().texts.first())
        // Exactly four hours, so render moves on to dog; the third render, right after it, keeps
        // dog.
        prefs.edit().putLong("lastAdvancedAt", System.currentTimeMillis() - 4 * 3_600_000).commit()
        render()
        assertEquals("dog", shown().texts.first())
        render()
        assertEquals("dog", shown().texts.first())
    }

    @Test
    fun shorterListClampsTheIndexAndDropsStaleEntries() {
        store(cat, dog, owl, cat, dog)
        // Index 4 points at the fifth word.
        prefs.edit().putInt("currentWordIndex", 4).commit()
        store(owl, dog)
        // The new list has two words, so index 4 is clamped to 1, the last of them.
        assertEquals(1, prefs.getInt("currentWordIndex", -1))
        // Keys beyond the new count are removed, such as word2 from the old third entry.
        assertFalse(prefs.contains("word2") || prefs.contains("example4") || prefs.contains("translation3"))
        assertEquals("dog", shown().texts.first())
    }
}
