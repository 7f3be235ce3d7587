/*
 * Passes the word's string-preference key and the repository's DataStore stream to ChainedFlow,
 * then stores its first emitted value in the shared holder, which the caller reads after load
 * returns.
 */
package app.word.data

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class WordDetailsFetcher(
    private val word: String,
    private val repository: WordRepository,
    private val result: Ref.ObjectRef<Any?>,
) {
    suspend fun load(scope: CoroutineScope) {
        val key = stringPreferencesKey(word)
        val data = repository.context.dataStore.data
        result.element = ChainedFlow(data, key, repository).first()
    }
}
