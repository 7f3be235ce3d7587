/*
 * Renders a Glance home-screen widget that shows one stored word. Each render first runs
 * prepareWidgetData on the IO dispatcher, then builds its content from the widget_word
 * SharedPreferences: a word card when wordsCount is positive, otherwise an empty card whose tap
 * opens MainActivity. The companion holds the palette and a helper that re-renders every placed
 * instance, which reruns the same preparation before drawing.
 */
package app.word.widget

import android.content.Context
import android.content.Intent
import app.update.WordData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.appWidgetBackground
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.padding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import ru.dranolor.stories.MainActivity

class WordWidget : GlanceAppWidget() {

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // The preparation runs off the main thread and finishes before provideContent, so the
        // content reads the index as it stands after this step.
        withContext(Dispatchers.IO) {
            prepareWidgetData(context)
        }
        provideContent {
            widgetContent()
        }
    }

    // Moves the shown word on at most once every four hours (AdvanceWordIndex); true when it moved.
    // StateContinuation is its resume frame.
    @Suppress("UNCHECKED_CAST")
    suspend fun prepareWidgetData(context: Context) =
        coroutineScope(AdvanceWordIndex(context, null) as suspend CoroutineScope.() -> Boolean)

    // The empty card's two lines (WordScreenLambdas).
    @Composable
    fun emptyCardBody() = WordScreenLambdas.ScaffoldLambda.invoke(null, currentComposer, 0)

    // The word card: word and icon, example, translation and hint (ScreenContent kind 0).
    @Composable
    fun wordCardBody(data: WordData) = ScreenContent(0, data).invoke(currentComposer, 0)

    // Shown when no words are stored; a tap opens the app.
    @Composable
    fun emptyContent(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
        // NEW_TASK is required because the activity is started from a widget rather than from an
        // activity, and CLEAR_TOP drops any activities above an existing MainActivity in its task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        Box(
            modifier = GlanceModifier.appWidgetBackground()
                .cornerRadius(20.dp)
                .background(colorPrimary)
                .clickable(actionStartActivity(intent))
                .padding(14.dp),
            contentAlignment = Alignment.Center,
        ) {
            emptyCardBody()
        }
    }

    @Composable
    fun widgetContent() {
        val context = LocalContext.current
        val prefs = context.getSharedPreferences("widget_word", Context.MODE_PRIVATE)
        val count = prefs.getInt("wordsCount", 0)
        // A zero, negative or missing count means no words are stored, so data stays null.
        val data = if (count > 0) {
            // Clamps a stale index: with wordsCount 3 and currentWordIndex 5, idx becomes 2 and
            // the word2, example2 and translation2 entries are read, each missing entry becoming
            // an empty string.
            val idx = prefs.getInt("currentWordIndex", 0).coerceAtMost(count - 1)
            WordData(
                prefs.getString("word$idx", "") ?: "",
                prefs.getString("example$idx", "") ?: "",
                prefs.getString("translation$idx", "") ?: ""
            )
        } else null

        if (data == null) emptyContent(context) else loadWordContent(data)
    }

    @Composable
    fun loadWordContent(data: WordData) {
        // Uses the same rounded background as the empty card, but a tap runs WordCardClickCallback
        // instead of opening an activity.
        Box(
            modifier = GlanceModifier.appWidgetBackground()
                .cornerRadius(20.dp)
                .background(colorPrimary)
                .clickable(actionRunCallback<WordCardClickCallback>())
                .padding(14.dp),
        ) {
            wordCardBody(data)
        }
    }

    companion object WidgetUpdater {
        /**
         * colorPrimary is the card background in both layouts.
         */
        @JvmField val colorPrimary = Color(0xFF1C1612)
        @JvmField val colorSecondary = Color(0xFFFF9868)
        @JvmField val colorSurface = Color(0xFFF7EDE4)
        @JvmField val colorText = Color(0xFFC9B6A8)
        @JvmField val colorAccent = Color(0xFF8A7568)
        @JvmField val colorShadow = Color(0x33FF9868)

        // Re-renders every placed instance of this widget.
        suspend fun updateWidgets(context: Context) {
            val manager = GlanceAppWidgetManager(context)
            // One instance serves every id, and each update call reruns provideGlance,
            // prepareWidgetData included.
            val widget = WordWidget()
            // getGlanceIds returns only placed instances of this widget class; when none are
            // placed, the loop does nothing.
            for (glanceId in manager.getGlanceIds(WordWidget::class.java)) {
                widget.update(context, glanceId)
            }
        }
    }
}
