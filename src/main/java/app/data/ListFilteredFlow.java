/*
 * Wraps an upstream flow so that each collection passes its values through a
 * NonEmptySectionsFilter. That filter is built from the downstream collector and the stored ids
 * list. A new filter is made per collect call.
 */
package app.data;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

public final class ListFilteredFlow implements Flow {

    public final List ids;

    public final Flow upstream;

    public ListFilteredFlow(Flow upstream, List list) {
        this.upstream = upstream;
        // The list is kept by reference, so later changes to the caller's list are seen by later
        // collections.
        this.ids = list;
    }

    @Override
    public Object collect(@NotNull FlowCollector collector, @NotNull Continuation continuation) {
        NonEmptySectionsFilter nonEmptySectionsFilter = new NonEmptySectionsFilter(collector, this.ids);
        Object result = this.upstream.collect(nonEmptySectionsFilter, continuation);
        // The suspension marker is returned as is; any other upstream result completes collection
        // with Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
