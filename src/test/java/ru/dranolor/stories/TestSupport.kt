/*
 * Helpers that let tests play the Dart side. launch starts MainActivity, callHost calls host
 * methods, listen receives Flutter-API calls, and idleUntil waits for background work. All of them
 * use BridgeCodec and the same channel names as the app.
 */
package ru.dranolor.stories

import android.content.Intent
import android.os.Looper
import app.update.BridgeCodec
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts MainActivity with [intent]; [beforeStart] may set up the Dart side on its messenger first. */
fun launch(intent: Intent = Intent(Intent.ACTION_MAIN), beforeStart: (MainActivity) -> Unit = {}): MainActivity {
    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).create()
    // Runs after create and before start, so handlers set here are registered before the later
    // lifecycle steps run.
    beforeStart(controller.get())
    return controller.start().postCreate(null).resume().visible().get()
}

/** The engine's messenger, on which a test plays the Dart side. */
val MainActivity.messenger get() = flutterEngine!!.dartExecutor.binaryMessenger

/** Plays the Dart side: calls a host-API method and returns its answer. */
fun callHost(messenger: BinaryMessenger, method: String, vararg args: Any?): Any? {
    // The answer is seen only if the reply runs before send returns; a later reply is lost, and
    // null is returned.
    var answer: Any? = null
    BasicMessageChannel<Any?>(messenger, "dev.flutter.pigeon.stories_app.AndroidHostApi.$method", BridgeCodec, null)
        .send(args.toList()) { answer = it }
    return answer
}

/** Plays the Dart side: takes the calls on an AndroidFlutterApi method, answering as [answer] says. */
fun listen(messenger: BinaryMessenger, method: String, answer: (Any?, BasicMessageChannel.Reply<Any?>) -> Unit = { _, reply -> reply.reply(listOf(null)) }): MutableList<Any?> {
    val received = mutableListOf<Any?>()
    BasicMessageChannel<Any?>(messenger, "dev.flutter.pigeon.stories_app.AndroidFlutterApi.$method", BridgeCodec, null)
        .setMessageHandler { message, reply -> received += (message as List<*>)[0]; answer(message, reply) }
    return received
}

/** Runs the main looper until [done] holds, while other threads finish their part. */
fun idleUntil(done: () -> Boolean) {
    // Up to 1000 rounds of 10 ms each, about ten seconds, before the test fails.
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    fail("timed out")
}
