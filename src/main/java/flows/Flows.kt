/*
 * Wraps the full collection of a flow as a suspend block that takes a scope, so it can serve as a
 * coroutine body.
 */
package flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/** Collects [flow] to its end, as a coroutine block. */
class CollectTask(private val flow: Flow<*>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flow.collect()
}
