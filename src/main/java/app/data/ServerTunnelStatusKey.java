/*
 * Declares the config section "server_tunnel_status" with payload type UrlContainer, shared
 * through the single INSTANCE created when the class loads.
 */
package app.data;

import com.anchorfree.hermes.data.dto.UrlContainer;

import org.jetbrains.annotations.NotNull;

public final class ServerTunnelStatusKey extends ConfigSection {

    public ServerTunnelStatusKey(String str, Class cls) {
        super(str, cls);
    }

    @NotNull
    public static final ServerTunnelStatusKey INSTANCE = new ServerTunnelStatusKey("server_tunnel_status", UrlContainer.class);
}
