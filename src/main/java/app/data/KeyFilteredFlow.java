/*
 * Wraps a ConfigFlowWrapper so that each collection passes upstream values through a
 * SectionIdCollector. That collector is built from the downstream collector and one fixed
 * ConfigSection key. A new collector is made per collect call, so separate collections share only
 * the key and the upstream.
 */
package app.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

public final class KeyFilteredFlow implements Flow {
    public final ConfigSection key;
    public final Flow upstream;

    public KeyFilteredFlow(ConfigFlowWrapper upstream, ConfigSection configSection) {
        this.upstream = upstream;
        this.key = configSection;
    }

    @Override
    public Object collect(@NotNull FlowCollector collector, @NotNull Continuation continuation) {
        SectionIdCollector sectionIdCollector = new SectionIdCollector(collector, this.key);
        Object result = this.upstream.collect(sectionIdCollector, continuation);
        // The suspension marker is returned as is; any other upstream result completes collection
        // with Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
