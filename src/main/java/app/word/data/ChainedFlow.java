/*
 * A cold Flow. Each collect call wraps the given downstream in a new PreferenceValueCollector, so
 * separate collections share only the three final fields set in the constructor.
 */
package app.word.data;

import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects the upstream flow through a PreferenceValueCollector built from downstream, key
 * and repository; nothing is emitted directly here.
 */
public final class ChainedFlow implements Flow {
    public final Flow upstream;
    public final WordRepository repository;
    public final Preferences.Key key;

    public ChainedFlow(Flow upstream, Preferences.Key key, WordRepository repository) {
        super();
        this.upstream = upstream;
        this.key = key;
        this.repository = repository;
    }

    @Override
    public final Object collect(FlowCollector downstream, Continuation continuation) {
        Object collected = upstream.collect(new PreferenceValueCollector(downstream, key, repository), continuation);
        // A suspended upstream collect returns the suspension marker, which is passed back so the
        // caller waits. Any other result means collection finished, and that is reported as Unit.
        return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
    }
}
