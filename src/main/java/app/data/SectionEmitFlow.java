/*
 * Flow adapter bound to one ConfigSection. Every collect wraps the downstream collector and that
 * section in a new SectionEmitter, which receives the upstream values.
 */
package app.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

public final class SectionEmitFlow implements Flow {
    public final Flow upstream;
    public final ConfigSection section;

    public SectionEmitFlow(Flow upstream, ConfigSection section) {
        this.upstream = upstream;
        this.section = section;
    }

    @Override
    public Object collect(@NotNull FlowCollector collector, @NotNull Continuation continuation) {
        // A new emitter per collect means two collectors of the same flow never share emitter
        // state.
        SectionEmitter emitter = new SectionEmitter(collector, this.section);
        Object result = this.upstream.collect(emitter, continuation);
        // Returns COROUTINE_SUSPENDED as-is and turns any other return into Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

}
