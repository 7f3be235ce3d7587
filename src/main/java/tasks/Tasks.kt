package tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import schedulers.Scheduler
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface Task {
    val isRunning: Boolean
}

class RunningTask(private val job: Job) : Task {
    override val isRunning get() = job.isActive
}

object Launcher {
    /** Starts [block] in [scope], in [context] too when one is given; [defaults] is the caller's default-argument mask. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, defaults: Int) =
        RunningTask(scope.launch(context ?: EmptyCoroutineContext, block = block))
}

object DefaultDispatchers {
    @JvmField
    val primary = Scheduler(Dispatchers.Default)
}

/** A cancellable continuation's hold on its parent job; detach lets it go. */
class CancellableTask(private var parentHandle: DisposableHandle?) {
    fun detach() {
        parentHandle?.dispose()
        parentHandle = null
    }
}
