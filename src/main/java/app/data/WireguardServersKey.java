/*
 * Declares the config section "wireguard_servers" with payload type WireguardServers, shared
 * through the single INSTANCE created at class load.
 */
package app.data;

import com.anchorfree.hermes.data.dto.WireguardServers;

import org.jetbrains.annotations.NotNull;

public final class WireguardServersKey extends ConfigSection {

    public WireguardServersKey(String str, Class cls) {
        super(str, cls);
    }

    @NotNull
    public static final WireguardServersKey INSTANCE = new WireguardServersKey("wireguard_servers", WireguardServers.class);
}
