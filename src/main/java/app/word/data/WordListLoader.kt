/*
 * Hands the given word list to the repository's loadWords and returns its result unchanged.
 */
package app.word.data

import kotlinx.coroutines.CoroutineScope

class WordListLoader(
    private val repository: WordRepository,
    private val words: List<String>,
) {
    suspend fun load(scope: CoroutineScope): Any? {
        return repository.loadWords(words)
    }
}
