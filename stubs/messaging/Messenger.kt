// Stand-in for Flutter's binary messenger: delivers each message to the handler set for its
// channel in this process, the Dart side's handlers included.
package messaging

import java.nio.ByteBuffer

class Messenger {
    fun interface Handler {
        fun onMessage(message: ByteBuffer?, reply: (ByteBuffer?) -> Unit)
    }

    private val handlers = HashMap<String, Handler>()

    fun setMessageHandler(channel: String, handler: Handler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    /** A channel with no handler answers null, as the engine does. */
    fun send(channel: String, message: ByteBuffer?, callback: ((ByteBuffer?) -> Unit)?) {
        val handler = handlers[channel]
        if (handler == null) callback?.invoke(null) else handler.onMessage(message) { callback?.invoke(it) }
    }
}
