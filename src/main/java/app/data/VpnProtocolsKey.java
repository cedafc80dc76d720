/*
 * Declares the config section "vpn_protocols" with payload type VpnProtocols, shared through the
 * INSTANCE created at class load.
 */
package app.data;

import com.anchorfree.hermes.data.dto.VpnProtocols;

import org.jetbrains.annotations.NotNull;

public final class VpnProtocolsKey extends ConfigSection {

    public VpnProtocolsKey(String str, Class cls) {
        super(str, cls);
    }

    @NotNull
    public static final VpnProtocolsKey INSTANCE = new VpnProtocolsKey("vpn_protocols", VpnProtocols.class);
}
