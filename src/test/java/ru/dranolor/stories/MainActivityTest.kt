/*
 * Tests MainActivity's Flutter wiring and its shared-text path under Robolectric, playing the Dart
 * side on the engine's messenger. Shared text is trimmed and sent once per share, and only after
 * the previous send has been answered. A failed send keeps the text pending for the next resume.
 */
package ru.dranolor.stories

import android.content.ClipData
import android.content.Intent
import io.flutter.plugin.common.BasicMessageChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun share(text: String) = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text).setType("text/plain")

    @Test
    fun launchBindsFlutterAndRegistersHostApi() {
        val activity = launch()
        assertTrue(activity.flutterReady)
        assertSame(activity.messenger, activity.flutterApi.messenger)
        // No cached file exists for version 1, so isCached answers false; updateWidgetWords with
        // no words answers [null].
        assertEquals(listOf(false), callHost(activity.messenger, "isCached", 1L))
        assertEquals(listOf(null), callHost(activity.messenger, "updateWidgetWords", emptyList<Any>()))
        assertTrue(callHost(activity.messenger, "requestInstall", "http://localhost/a.apk", 1L) is List<*>)
        assertTrue(callHost(activity.messenger, "getVersion") is List<*>)
    }

    @Test
    fun sharedTextGoesToFlutterOncePerShare() {
        var received: MutableList<Any?> = mutableListOf()
        val processText = Intent(Intent.ACTION_PROCESS_TEXT).putExtra(Intent.EXTRA_PROCESS_TEXT, "  bonjour \n")
        // The listener is registered before start, so the text from the launch intent arrives
        // during startup.
        val activity = launch(processText) { received = listen(it.messenger, "onProcessText") }
        assertEquals(listOf("bonjour"), received)

        activity.onResume()
        // Leading and trailing spaces are trimmed away.
        activity.onNewIntent(share(" hello "))
        val clipOnly = Intent(Intent.ACTION_SEND).apply { clipData = ClipData.newPlainText("", "from clip") }
        // With no EXTRA_TEXT, the text from the clip data is used.
        activity.onNewIntent(clipOnly)
        // Blank text and a non-send action send nothing, so the list ends at three entries.
        activity.onNewIntent(share("   "))
        activity.onNewIntent(Intent(Intent.ACTION_VIEW).putExtra(Intent.EXTRA_TEXT, "not a share"))
        assertEquals(listOf("bonjour", "hello", "from clip"), received)
    }

    @Test
    fun blankProcessTextFallsBackToExtraText() {
        val activity = launch()
        activity.extractSharedText(Intent(Intent.ACTION_PROCESS_TEXT).putExtra(Intent.EXTRA_PROCESS_TEXT, " ").putExtra(Intent.EXTRA_TEXT, "extra"))
        assertEquals("extra", activity.pendingText)
    }

    @Test
    fun nextShareWaitsForTheReplyAndAFailedSendStaysPending() {
        val replies = mutableListOf<BasicMessageChannel.Reply<Any?>>()
        val activity = launch()
        // The replies are kept rather than answered, so each send stays open until the test
        // answers it.
        val received = listen(activity.messenger, "onProcessText") { _, reply -> replies += reply }
        activity.onNewIntent(share("first"))
        // The second share waits because the first has no reply yet.
        activity.onNewIntent(share("second"))
        assertEquals(listOf("first"), received)

        // An error list fails the first send, and the second share's text is now the pending one.
        replies[0].reply(listOf("busy", "Dart side failed", null))
        assertEquals("second", activity.pendingText)
        // The resume sends the pending text.
        activity.onResume()
        assertEquals(listOf("first", "second"), received)
        // A success reply clears pendingText.
        replies[1].reply(listOf(null))
        assertEquals(null, activity.pendingText)
    }
}
