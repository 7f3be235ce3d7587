/*
 * Reads word entries from the single preferences DataStore that the Context.dataStore extension
 * keeps for each file. loadWords builds one string key per word, and collectMapped reads the
 * current value of each key in turn. PreferenceValueFlow maps any Preferences flow to one key's
 * values.
 */
package app.word.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import java.io.File

/** The words' entries in the app's preferences DataStore, each under the word as its key. */
class WordRepository(val context: Context) {
    /** What the DataStore holds for each of [words], by word; null where it holds nothing. */
    suspend fun loadWords(words: List<String>) = collectMapped(this, words.associateWith { stringPreferencesKey(it) })

    companion object {
        /** Reads each key's value through a ChainedFlow; MapCollectContinuation is its resume frame. */
        @JvmStatic
        suspend fun collectMapped(repository: WordRepository, keys: Map<String, Preferences.Key<String>>): Map<String, Any?> {
            // A LinkedHashMap keeps the keys in order, so the result lists the words as loadWords
            // gave them. A duplicate word has already collapsed into one key in associateWith.
            val values = LinkedHashMap<String, Any?>()
            // first() takes only the current snapshot and then stops collecting, so each word
            // costs one read; a missing key gives null.
            for ((word, key) in keys) values[word] = ChainedFlow(repository.context.dataStore.data, key, repository).first()
            return values
        }
    }
}

/**
 * Guarded by synchronized in dataStore. Two DataStores open on the same file would clash, so the
 * instance is cached by file.
 */
private val stores = HashMap<File, DataStore<Preferences>>()

/** The app's preferences DataStore; one per file, as DataStore requires. */
val Context.dataStore: DataStore<Preferences>
    get() = File(filesDir, "datastore/words.preferences_pb").let { file ->
        synchronized(stores) { stores.getOrPut(file) { PreferenceDataStoreFactory.create { file } } }
    }

/** The value that [key] holds in each Preferences of [data]; the loaders' kinds all read it alike. */
class PreferenceValueFlow(private val data: Flow<Preferences>, private val key: Preferences.Key<*>, kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val emitter = PreferenceValueEmitter(collector, key)
        // Emits once for every snapshot, including snapshots in which this key's value has not
        // changed.
        data.collect { emitter.emit(it) }
    }
}
