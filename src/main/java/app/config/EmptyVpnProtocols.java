/*
 * Provider whose availableVpnProtocolsStream completes without emitting, so collectors get no
 * protocol values; VpnProtocolsCompanion hands it out as EMPTY.
 */
package app.config;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class EmptyVpnProtocols implements VpnProtocolsProvider {
    @Override // app.config.VpnProtocolsProvider
    @NotNull
    public Flow availableVpnProtocolsStream() {
        return FlowKt.emptyFlow();
    }
}
