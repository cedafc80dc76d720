/*
 * Flow adapter over a shared flow that hands every upstream value to a SectionFilter, built from
 * the downstream collector and the requested section list.
 */
package app.data;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.SharedFlow;

public final class SectionFilterFlow implements Flow {
    public final Flow upstream;
    public final List sections;

    /**
     * The list is stored by reference, so later changes to it are seen by filters created after
     * the change.
     */
    public SectionFilterFlow(SharedFlow upstream, List sections) {
        this.upstream = upstream;
        this.sections = sections;
    }

    @Override
    public Object collect(@NotNull FlowCollector collector, @NotNull Continuation continuation) {
        // A new filter per collect keeps collectors independent even though they share the
        // upstream and the list.
        SectionFilter filter = new SectionFilter(collector, sections);
        Object result = this.upstream.collect(filter, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
