// Stand-in for Flutter's BasicMessageChannel: a named channel on the messenger whose messages pass
// through a codec.
package io.flutter.plugin.common

import codec.Codec
import messaging.Messenger

@Suppress("UNCHECKED_CAST")
class BasicMessageChannel<T>(
    private val messenger: Messenger,
    private val name: String,
    private val codec: Codec,
    @Suppress("UNUSED_PARAMETER") taskQueue: Any?,
) {
    fun interface MessageHandler<T> {
        fun onMessage(message: T?, reply: Reply<T>)
    }

    fun interface Reply<T> {
        fun reply(reply: T?)
    }

    fun send(message: T?, callback: Reply<T>?) =
        messenger.send(name, codec.encodeMessage(message)) { callback?.reply(codec.decodeMessage(it) as T?) }

    fun setMessageHandler(handler: MessageHandler<T>?) = messenger.setMessageHandler(name, handler?.let {
        Messenger.Handler { message, reply ->
            it.onMessage(codec.decodeMessage(message) as T?) { answer -> reply(codec.encodeMessage(answer)) }
        }
    })
}
