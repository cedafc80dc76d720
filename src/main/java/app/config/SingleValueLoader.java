/*
 * Loader used as LoaderCompanion's EMPTY: load returns a cold flow that emits
 * NoneParcelable.INSTANCE once to each collector and then completes.
 */
package app.config;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.product.NoneParcelable;

public final class SingleValueLoader implements Loader {
    @Override // app.config.Loader
    @NotNull
    public Flow load() {
        return FlowKt.flowOf(NoneParcelable.INSTANCE);
    }
}
