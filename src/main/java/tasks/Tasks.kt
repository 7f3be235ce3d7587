/*
 * Holds a handle on the parent job, which detach disposes of.
 */
package tasks

import kotlinx.coroutines.DisposableHandle

/** A cancellable continuation's hold on its parent job; detach lets it go. */
class CancellableTask(private var parentHandle: DisposableHandle?) {
    fun detach() {
        parentHandle?.dispose()
        // Clearing the handle makes a second detach do nothing.
        parentHandle = null
    }
}
