package I3

import app.word.data.WordRepository
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** ChainedFlow's collector: passes on the value that [key] holds in each Preferences. */
class s_2(downstream: FlowCollector<Any?>, key: Preferences.Key<*>, repository: WordRepository) : FlowCollector<Preferences> {
    private val reader = W.s_2(downstream, key)

    override suspend fun emit(value: Preferences) = reader.g(value)
}
