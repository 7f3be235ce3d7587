/*
 * Adapts a reply from a Flutter channel into the Result callback used by FlutterBridgeApi's
 * outgoing calls.
 */
package replies

import app.update.BridgeError
import io.flutter.plugin.common.BasicMessageChannel

/**
 * Turns the Flutter side's raw answer into success, or into a [BridgeError]: a list of more than one
 * element is [code, message, details]; no list means nothing listens on the channel.
 */
class ChannelReply(
    kind: Int,
    private val callback: (Result<Unit>) -> Unit,
    private val channelName: String,
) : BasicMessageChannel.Reply<Any?> {
    /**
     * The callback runs once per reply. A one-element list such as [null] falls through to
     * success.
     */
    override fun reply(reply: Any?) = callback(
        when {
            // A reply that is not a list, including null, ends here as channel-error.
            reply !is List<*> -> Result.failure(BridgeError("channel-error", "No answer on channel '$channelName'.", ""))
            reply.size > 1 -> Result.failure(BridgeError(reply[0] as String, reply[1] as String?, reply[2]))
            else -> Result.success(Unit)
        },
    )
}
