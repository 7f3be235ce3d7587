package coroutines

import continuation.ExecutionContext
import continuation.Suspended

/** Base of the coroutine classes; [completion] is resumed once the coroutine is done. */
abstract class BaseCoroutine(@JvmField val completion: Suspended?) : Suspended {
    /** Lets go of the continuation intercepted for this coroutine; there is none by default. */
    open fun releaseIntercepted() {}
}

/** Stands where an intercepted continuation was, once it is released. */
object Completed : Suspended {
    @JvmField
    val instance = this

    override fun getContext(): ExecutionContext = throw IllegalStateException("This continuation is already complete")
}
