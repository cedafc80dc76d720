/*
 * Creates one NoOpVpnProtocols during class initialization; VpnProtocolRepository.Companion refers
 * to the instance singleton, and getEMPTY() returns that same shared repository to every caller.
 */
package app.features;

import org.jetbrains.annotations.NotNull;

public final class VpnProtocolDefaults {
    public static final VpnProtocolDefaults instance;


    @NotNull
    private static final VpnProtocolRepository EMPTY;

    static {
        VpnProtocolDefaults vpnProtocolDefaults;
        vpnProtocolDefaults = new VpnProtocolDefaults();
        instance = vpnProtocolDefaults;
        EMPTY = new NoOpVpnProtocols();
    }

    @NotNull
    public final VpnProtocolRepository getEMPTY() {
        return VpnProtocolDefaults.EMPTY;
    }
}
