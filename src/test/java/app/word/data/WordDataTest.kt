/*
 * Checks that every word loader and WordListLoader read the same DataStore entries. Two words are
 * stored, and each loader must give their values and null for a word that was never stored.
 */
package app.word.data

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class WordDataTest {
    private val repository = WordRepository(RuntimeEnvironment.getApplication())

    @Test
    fun loadersGiveWhatTheDataStoreHoldsForTheWord() = runBlocking {
        repository.context.dataStore.edit {
            it[stringPreferencesKey("cat")] = "кошка"
            it[stringPreferencesKey("dog")] = "собака"
        }
        // Each loader writes its result into the ObjectRef instead of returning it.
        val loaders = listOf<suspend CoroutineScope.(String, Ref.ObjectRef<Any?>) -> Unit>(
            { word, ref -> WordDetailsLoader(word, repository, ref).load(this) },
            { word, ref -> WordExampleLoader(word, repository, ref).load(this) },
            { word, ref -> WordTranslationLoader(word, repository, ref).load(this) },
            { word, ref -> WordDetailsFetcher(word, repository, ref).load(this) },
        )
        for (load in loaders) {
            // The ref starts as "-", so a loader that never wrote would leave "-" and fail, rather
            // than passing with a null for owl.
            val values = listOf("cat", "dog", "owl").map { word -> Ref.ObjectRef<Any?>().also { it.element = "-"; load(word, it) }.element }
            assertEquals(listOf("кошка", "собака", null), values)
        }
        // WordListLoader returns a map that holds only the two stored words.
        assertEquals(mapOf("cat" to "кошка", "dog" to "собака"), WordListLoader(repository, listOf("cat", "dog")).load(this))
    }
}
