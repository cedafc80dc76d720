/*
 * Streams the list of available VpnProtocol values; Companion exposes VpnProtocolDefaults, whose
 * getEMPTY() supplies a shared fallback implementation.
 */
package app.features;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import app.product.VpnProtocol;

import org.jetbrains.annotations.NotNull;

public interface VpnProtocolRepository {

    @NotNull
    public static final VpnProtocolDefaults Companion = VpnProtocolDefaults.instance;


    @NotNull
    Observable<List<VpnProtocol>> availableVpnProtocolsStream();
}
