/*
 * Exposes the available VPN protocols as a raw Flow; Companion gives access to a provider whose
 * flow emits nothing.
 */
package app.config;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface VpnProtocolsProvider {
    @NotNull
    public static final VpnProtocolsCompanion Companion = VpnProtocolsCompanion.INSTANCE;

    @NotNull
    Flow availableVpnProtocolsStream();
}
