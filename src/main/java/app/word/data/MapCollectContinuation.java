/*
 * Resume frame for WordRepository.collectMapped. Besides label and result it keeps a key, a
 * repository, a map, a key set and an iterator across a suspension. invokeSuspend stores the
 * value, sets label's sign bit, and re-enters collectMapped with a null second argument and this
 * frame.
 */
package app.word.data;

import androidx.datastore.preferences.core.Preferences;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapCollectContinuation extends ContinuationImpl {
    public Preferences.Key key;
    public WordRepository repository;
    public int label;
    public Object result;
    public Map map;
    public Set keys;
    public Iterator iterator;
    public final WordRepository owner;

    public MapCollectContinuation(WordRepository owner,
                                  ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return WordRepository.collectMapped(owner, null, this);
    }
}
