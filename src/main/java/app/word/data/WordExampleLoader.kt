/*
 * Takes the first value PreferenceValueFlow emits for the word's key over the repository's
 * DataStore, with 1 as its third argument, and writes it into the shared result holder.
 */
package app.word.data

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class WordExampleLoader(
    private val word: String,
    private val repository: WordRepository,
    private val result: Ref.ObjectRef<Any?>,
) {
    suspend fun load(scope: CoroutineScope) {
        val key = stringPreferencesKey(word)
        val data = repository.context.dataStore.data
        result.element = PreferenceValueFlow(data, key, 1).first()
    }
}
