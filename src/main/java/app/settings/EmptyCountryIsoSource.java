/*
 * UserCountrySource whose stream emits a single empty string and then completes.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class EmptyCountryIsoSource implements UserCountrySource {
    @Override
    @NotNull
    public Flow userCountryIsoStream() {
        return FlowKt.flowOf("");
    }
}
