/*
 * Adapts a SharedFlow into a Flow. Each collect call wraps the downstream collector in a new
 * SectionListEmitter and collects the upstream into it.
 */
package app.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.SharedFlow;

public final class ConfigFlowWrapper implements Flow {
    public final Flow upstream;

    public ConfigFlowWrapper(SharedFlow upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(@NotNull FlowCollector collector, @NotNull Continuation continuation) {
        SectionListEmitter sectionListEmitter = new SectionListEmitter(collector);
        Object result = this.upstream.collect(sectionListEmitter, continuation);
        // The suspension marker is passed back unchanged so the caller suspends; any other
        // upstream result is replaced by Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
