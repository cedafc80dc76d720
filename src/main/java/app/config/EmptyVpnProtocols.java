package app.config;

import org.jetbrains.annotations.NotNull;

import app.flow.Flow;
import app.flow.RxFlowBuilder;

public final class EmptyVpnProtocols implements VpnProtocolsProvider {
    @Override // app.config.VpnProtocolsProvider
    @NotNull
    public Flow availableVpnProtocolsStream() {
        // The default provider hands back an empty stream rather than null.
        return RxFlowBuilder.emptyFlow();
    }
}
