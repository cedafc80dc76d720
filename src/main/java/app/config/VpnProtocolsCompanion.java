/*
 * Holds one shared EmptyVpnProtocols built at class load; getEMPTY returns that same instance on
 * each call, reached through VpnProtocolsProvider.Companion.
 */
package app.config;

import org.jetbrains.annotations.NotNull;

public final class VpnProtocolsCompanion {
    @NotNull
    private static final VpnProtocolsProvider EMPTY = new EmptyVpnProtocols();
    public static final VpnProtocolsCompanion INSTANCE = new VpnProtocolsCompanion();

    @NotNull
    public final VpnProtocolsProvider getEMPTY() {
        return EMPTY;
    }
}
