package W

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** Sends [downstream] the value that [key] holds in each Preferences handed to g. */
class s_2(private val downstream: FlowCollector<Any?>, private val key: Preferences.Key<*>) {
    suspend fun g(value: Any?) = downstream.emit((value as Preferences)[key])
}
