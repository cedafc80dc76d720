package app.config;

import org.jetbrains.annotations.NotNull;

import app.flow.Flow;
import app.flow.RxFlowBuilder;

import app.product.NoneParcelable;

public final class SingleValueLoader implements Loader {
    @Override // app.config.Loader
    @NotNull
    public Flow load() {
        // Built from the single NoneParcelable value, unlike the empty-flow defaults.
        return RxFlowBuilder.flowOf(NoneParcelable.INSTANCE);
    }
}
