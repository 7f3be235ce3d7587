/*
 * Wraps a continuation for dispatch and gives its state field an atomic updater, so threads can
 * swap the state with compare-and-set. Markers.claimed is the value placed there while one thread
 * owns the setup.
 */
package dispatch

import kotlin.coroutines.Continuation
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * A continuation handed to a dispatcher. Its state holds the reusable cancellable task, or
 * [Markers.claimed] while another thread sets one up.
 */
class Dispatched(val continuation: Continuation<Any?>) : Continuation<Any?> by continuation {
    @Volatile
    @JvmField
    var state: Any? = null

    companion object {
        /**
         * The updater finds the field by the name "state", so renaming the field makes it fail at
         * class initialization.
         */
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<Dispatched, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(Dispatched::class.java, Any::class.java, "state")
    }
}

object Markers {
    @JvmField
    val claimed = Any()
}
