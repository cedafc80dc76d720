/*
 * Declares the config section "wireguard_config" with payload type WireguardConfig, shared through
 * the single INSTANCE created at class load.
 */
package app.data;

import com.anchorfree.hermes.data.dto.WireguardConfig;

import org.jetbrains.annotations.NotNull;

public final class WireguardConfigKey extends ConfigSection {

    public WireguardConfigKey(String str, Class cls) {
        super(str, cls);
    }

    @NotNull
    public static final WireguardConfigKey INSTANCE = new WireguardConfigKey("wireguard_config", WireguardConfig.class);
}
