/*
 * Carries messages between the Android host and the Flutter side over channels named in the pigeon
 * style. BridgeCodec extends the standard codec so that WordData and DownloadProgress travel as
 * tagged lists of their fields. FlutterBridgeApi sends progress out to Dart, and
 * UpdateHostApi.setUp installs the handlers that Dart calls into. Both directions share the one
 * lazily built codec in codecHolder, so the two sides must agree on its tags and on the order of
 * the fields.
 */
package app.update

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec
import replies.ChannelReply
import ru.dranolor.stories.MainActivity
import java.io.DataInputStream
import java.io.DataOutputStream

/** One dictionary word for the widget: the word, an example of its use and its translation. */
data class WordData(@JvmField val word: String, @JvmField val example: String, @JvmField val translation: String)

/** An update download's progress, in percent. */
data class DownloadProgress(@JvmField val percent: Long)

/** A failure with the [code, message, details] that goes back over a channel. */
class BridgeError(val code: String, override val message: String?, val details: Any?) : Throwable(message)

/** The channels' codec: the standard values, and WordData and DownloadProgress as lists of their fields. */
object BridgeCodec : StandardMessageCodec() {
    /**
     * The tag byte is written first, then the fields as a standard list; readValueOfType must read
     * the fields back in this same order.
     */
    override fun writeValue(out: DataOutputStream, value: Any?): Unit = when (value) {
        is WordData -> writeValue(out.apply { writeByte(128) }, listOf(value.word, value.example, value.translation))
        is DownloadProgress -> writeValue(out.apply { writeByte(129) }, listOf(value.percent))
        else -> super.writeValue(out, value)
    }

    override fun readValueOfType(type: Int, input: DataInputStream): Any? = when (type) {
        // Tag 128 turns the first three list entries into word, example and translation, e.g.
        // ["owl", "", "сова"]. A shorter list or an entry that is not a string throws.
        128 -> (readValue(input) as List<*>).let { WordData(it[0] as String, it[1] as String, it[2] as String) }
        // Tag 129 reads back the one-element list. The percent must arrive as a Long, so a value
        // that the standard codec decoded as an Int would fail the cast.
        129 -> DownloadProgress((readValue(input) as List<*>)[0] as Long)
        else -> super.readValueOfType(type, input)
    }
}

/** The calls into the Flutter side. */
class FlutterBridgeApi(@JvmField val messenger: BinaryMessenger, @JvmField val suffix: String) {
    fun reportProgress(progress: DownloadProgress, callback: (Result<Unit>) -> Unit) {
        // An empty suffix leaves the base name; any other suffix is appended after a dot, e.g.
        // "reportProgress.two".
        val channelName = "dev.flutter.pigeon.stories_app.AndroidFlutterApi.reportProgress" +
            if (suffix.isEmpty()) "" else ".$suffix"
        // A new channel is built on each call. The single argument is wrapped in a list, and
        // ChannelReply turns the answer into the callback's Result.
        BasicMessageChannel<Any?>(messenger, channelName, codecHolder.value, null)
            .send(listOf(progress), ChannelReply(2, callback, channelName))
    }

    companion object {
        /**
         * Built on first use and shared with the host channels that UpdateHostApi.setUp registers.
         */
        @JvmField
        val codecHolder = lazy<MessageCodec<Any?>> { BridgeCodec }
    }
}

/** The host API that the Flutter side calls; MainActivity implements it. */
interface UpdateHostApi {
    companion object {
        /** Registers one BridgeHandler per host method: 0 install, 1 cached check, 2 version, 3 widget words. */
        @JvmStatic
        fun setUp(messenger: BinaryMessenger, activity: MainActivity) {
            // The list index becomes the handler's type, so reordering these names would send
            // calls to the wrong BridgeHandler branch.
            listOf("requestInstall", "isCached", "getVersion", "updateWidgetWords").forEachIndexed { type, method ->
                BasicMessageChannel<Any?>(messenger, "dev.flutter.pigeon.stories_app.AndroidHostApi.$method", FlutterBridgeApi.codecHolder.value, null)
                    .setMessageHandler(BridgeHandler(activity, type))
            }
        }
    }
}
