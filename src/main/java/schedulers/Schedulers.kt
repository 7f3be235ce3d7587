package schedulers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher that a flow or task runs on. */
class Scheduler(val dispatcher: CoroutineDispatcher)

object IoScheduler {
    @JvmField
    val instance = Scheduler(Dispatchers.IO)
}
