package app.word.data

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import prefs.preferenceKey

class WordTranslationLoader(
    private val word: String,
    private val repository: WordRepository,
    private val result: Ref.ObjectRef<Any?>,
) {
    suspend fun load(scope: CoroutineScope) {
        val key = preferenceKey(word)
        val data = repository.context.dataStore.data
        // Takes one value and stops collecting; the caller reads it from result.element.
        result.element = PreferenceValueFlow(data, key, 2).first()
    }
}
