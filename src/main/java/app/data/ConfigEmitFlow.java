/*
 * Flow adapter that wraps each downstream collector in a ConfigSourceCollector and collects the
 * upstream shared flow through it. The wrapper sees every upstream value first.
 */
package app.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.SharedFlow;

public final class ConfigEmitFlow implements Flow {
    public final Flow upstream;

    /**
     * Accepts only a SharedFlow but stores it as a plain Flow, since collect needs nothing beyond
     * the Flow contract.
     */
    public ConfigEmitFlow(SharedFlow upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(@NotNull FlowCollector collector, @NotNull Continuation continuation) {
        ConfigSourceCollector emitter = new ConfigSourceCollector(collector);
        Object result = this.upstream.collect(emitter, continuation);
        // Passes COROUTINE_SUSPENDED through unchanged so the caller suspends. Any other return
        // means collection finished, and it is normalized to Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
