// Stand-in for Flutter's BasicMessageChannel: a named channel on the messenger whose messages pass
// through a codec.
package io.flutter.plugin.common

@Suppress("UNCHECKED_CAST")
class BasicMessageChannel<T>(
    private val messenger: BinaryMessenger,
    private val name: String,
    private val codec: MessageCodec<T>,
    @Suppress("UNUSED_PARAMETER") taskQueue: Any?,
) {
    fun interface MessageHandler<T> {
        fun onMessage(message: T?, reply: Reply<T>)
    }

    fun interface Reply<T> {
        fun reply(reply: T?)
    }

    fun send(message: T?, callback: Reply<T>?) =
        messenger.send(name, codec.encodeMessage(message)) { callback?.reply(codec.decodeMessage(it)) }

    fun setMessageHandler(handler: MessageHandler<T>?) = messenger.setMessageHandler(name, handler?.let {
        BinaryMessenger.BinaryMessageHandler { message, reply ->
            it.onMessage(codec.decodeMessage(message)) { answer -> reply.reply(codec.encodeMessage(answer)) }
        }
    })
}
