/*
 * Answers messages from a Flutter BasicMessageChannel, where the handler's fixed type picks which
 * activity operation runs. Every reply is a list: one element holding the result on success, or
 * the three-element error list built by wrapError when the call throws.
 */
package app.update

import android.util.Log
import io.flutter.plugin.common.BasicMessageChannel
import ru.dranolor.stories.MainActivity

class BridgeHandler(private val activity: MainActivity, val type: Int) : BasicMessageChannel.MessageHandler<Any?> {

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (type) {
            0 -> {
                // The casts sit outside the try, so a message of the wrong shape throws here
                // instead of becoming an error reply.
                val args = message as List<Any?>
                val url = (args[0] as String)
                val id = args[1] as Long
                val wrapped: List<Any?> = try {
                    listOf(activity.requestInstall(url, id))
                } catch (exception: Throwable) {
                    wrapError(exception)
                }
                reply.reply(wrapped)
            }

            1 -> {
                val args = message as List<Any?>
                val id = (args[0] as Long)
                val wrapped: List<Any?> = try {
                    // If updateCache does not hold an UpdateCache, the cast throws inside the try
                    // and the caller gets an error reply.
                    listOf((activity.updateCache.value as UpdateCache).isCached(id))
                } catch (exception: Throwable) {
                    wrapError(exception)
                }
                reply.reply(wrapped)
            }

            2 -> {
                val wrapped: List<Any?> = try {
                    listOf(307L)
                } catch (exception: Throwable) {
                    wrapError(exception)
                }
                reply.reply(wrapped)
            }

            else -> {
                val args = message as List<Any?>
                val words = (args[0] as List<WordData>)
                val wrapped: List<Any?> = try {
                    activity.updateWidgetWords(words)
                    // A single null element reports success for an operation that returns nothing.
                    listOf(null)
                } catch (exception: Throwable) {
                    wrapError(exception)
                }
                reply.reply(wrapped)
            }
        }
    }
}

// Turns a failure into the [code, message, details] triple sent back over the channel.
private fun wrapError(exception: Throwable): List<Any?> {
    // A BridgeError keeps its own code, message and details; any other throwable is described by
    // its class simple name, its toString text and its cause plus stack trace.
    return if (exception is BridgeError) {
        listOf(exception.code, exception.message, exception.details)
    } else {
        listOf(
            exception.javaClass.simpleName,
            exception.toString(),
            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception),
        )
    }
}
