/*
 * Takes one key's value out of each Preferences snapshot and forwards it, or null when the key is
 * absent.
 */
package app.word.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** Sends [downstream] the value that [key] holds in each Preferences handed to emit. */
class PreferenceValueEmitter(private val downstream: FlowCollector<Any?>, private val key: Preferences.Key<*>) {
    /**
     * The cast throws if the value is not a Preferences.
     */
    suspend fun emit(value: Any?) = downstream.emit((value as Preferences)[key])
}
