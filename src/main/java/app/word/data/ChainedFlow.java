package app.word.data;

import I3.s_2;

import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects the upstream flow through an s_2 wrapper built from downstream, collector and
 * transform; nothing is emitted directly here.
 */
public final class ChainedFlow implements Flow {
    public final Flow upstream;
    public final WordRepository transform;
    public final Preferences.Key collector;

    public ChainedFlow(Flow upstream, Preferences.Key collector, WordRepository transform) {
        super();
        this.upstream = upstream;
        this.collector = collector;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowCollector downstream, Continuation continuation) {
        Object collected = upstream.collect(new s_2(downstream, collector, transform), continuation);
        // The suspension marker is passed back untouched so the caller suspends; any other result
        // means upstream finished, reported as Unit.
        return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
    }
}
