/*
 * Supplies a DeviceInfoProvider built from nine providers captured at construction. Eight of them
 * are resolved in get() and cast to the constructor's parameter types. The experiments provider
 * alone is passed through unresolved, so the experiments are fetched only when DeviceInfoProvider
 * asks for them. No instance is kept here, so every get() returns a new object.
 */
package app.inject;

import android.content.Context;

import app.devicehash.DeviceHashSource;
import app.deviceinfo.DeviceInfoProvider;
import app.deviceinfo.NativeSignatureProvider;
import app.features.NetworkStateRepository;
import app.prefs.VpnToggleProvider;
import com.google.android.gms.common.GoogleApiAvailability;
import debug.config.DebugConfigManager;
import tracking.source.SdTrackingRepository;

import javax.inject.Provider;

/**
 * Factory of {@link DeviceInfoProvider}, the client data every tracker and request carries. The
 * experiments are handed over as a provider.
 */
public final class DeviceInfoProviderFactory implements Provider<DeviceInfoProvider> {
    private final Provider context;
    private final Provider vpnToggle;
    private final Provider deviceHashSource;
    private final Provider networkState;
    /**
     * Stays a provider: it is never called here and is handed as-is to DeviceInfoProvider, which
     * decides when to read it.
     */
    private final Provider experiments;
    private final Provider nativeSignature;
    private final Provider debugConfig;
    private final Provider googleApiAvailability;
    private final Provider sdTracking;

    public DeviceInfoProviderFactory(Provider context, Provider vpnToggle, Provider deviceHashSource, Provider networkState,
            Provider experiments, Provider nativeSignature, Provider debugConfig, Provider googleApiAvailability,
            Provider sdTracking) {
        this.context = context;
        this.vpnToggle = vpnToggle;
        this.deviceHashSource = deviceHashSource;
        this.networkState = networkState;
        this.experiments = experiments;
        this.nativeSignature = nativeSignature;
        this.debugConfig = debugConfig;
        this.googleApiAvailability = googleApiAvailability;
        this.sdTracking = sdTracking;
    }

    @Override
    public DeviceInfoProvider get() {
        // Each cast must match what the component binds to that slot; a mismatch surfaces here as
        // a ClassCastException on the first get(), not when the factory is constructed.
        return new DeviceInfoProvider((Context) context.get(), (VpnToggleProvider) vpnToggle.get(),
                (DeviceHashSource) deviceHashSource.get(), (NetworkStateRepository) networkState.get(), experiments,
                (NativeSignatureProvider) nativeSignature.get(), (DebugConfigManager) debugConfig.get(),
                (GoogleApiAvailability) googleApiAvailability.get(), (SdTrackingRepository) sdTracking.get());
    }
}
