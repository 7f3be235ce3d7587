/*
 * Handles the Flutter side's replies to host messages. ReplyHandler clears MainActivity's pending
 * shared text only on success and reopens sending in either case; EmptyReply drops the answer.
 */
package text

import ru.dranolor.stories.MainActivity

/** The Flutter side's answer to onProcessText: the text is delivered, or stays pending after a failure. */
class ReplyHandler(kind: Int, private val activity: MainActivity) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        // On failure, pendingText is kept so that a later send can deliver it.
        if (result.isSuccess) activity.pendingText = null
        // Either way the next share may go out.
        activity.sent = false
    }
}

/** Ignores the Flutter side's answer. */
class EmptyReply(kind: Int) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {}
}
