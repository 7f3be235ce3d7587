/*
 * Provides the shared parts of the coroutine classes: a completion to resume, a hook that releases
 * the intercepted continuation, and the Completed sentinel that takes its place afterwards.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Base of the coroutine classes; [completion] is resumed once the coroutine is done. */
abstract class BaseCoroutine(@JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    /** Lets go of the continuation intercepted for this coroutine; there is none by default. */
    open fun releaseIntercepted() {}
}

/** Stands where an intercepted continuation was, once it is released. */
object Completed : Continuation<Any?> {
    @JvmField
    val instance = this

    /**
     * Both members throw, so any use after release fails at once instead of resuming a second
     * time.
     */
    override val context: CoroutineContext get() = throw IllegalStateException("This continuation is already complete")

    override fun resumeWith(result: Result<Any?>) = throw IllegalStateException("This continuation is already complete")
}
