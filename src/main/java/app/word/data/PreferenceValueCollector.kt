/*
 * Adapts a flow of Preferences to a downstream collector of plain values. Each Preferences is
 * handed to a PreferenceValueEmitter, which looks up the key.
 */
package app.word.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** ChainedFlow's collector: passes on the value that [key] holds in each Preferences. */
class PreferenceValueCollector(downstream: FlowCollector<Any?>, key: Preferences.Key<*>, repository: WordRepository) : FlowCollector<Preferences> {
    /**
     * Built once, so every emitted Preferences uses the same downstream and key.
     */
    private val emitter = PreferenceValueEmitter(downstream, key)

    override suspend fun emit(value: Preferences) = emitter.emit(value)
}
