package flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import schedulers.Scheduler

/** The flow that [block] emits into when collected. */
class BlockFlow<T>(block: suspend FlowCollector<T>.() -> Unit) : Flow<T> by flow(block)

object Flows {
    /** [flow], produced on [scheduler]'s dispatcher. */
    @JvmStatic
    fun <T> runOn(flow: Flow<T>, scheduler: Scheduler) = flow.flowOn(scheduler.dispatcher)
}

/** Passes each value of [upstream] on after [handler] has had it; every kind acts alike. */
class StreamStage<T>(kind: Int, upstream: Flow<T>, handler: suspend (T) -> Unit) : Flow<T> by upstream.onEach(handler)

/** Collects [flow] to its end, as a coroutine block. */
class CollectTask(private val flow: Flow<*>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flow.collect()
}
