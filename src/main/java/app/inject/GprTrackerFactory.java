/*
 * Creates a GprTracker from fourteen dependencies, each obtained fresh from its provider on every
 * get(). The constructor packs the providers into one array, and get() unpacks them by index in
 * the same order, casting each one to the tracker's parameter type.
 */
package app.inject;

import app.di.GprEndpointDataSource;
import app.features.AppInfo;
import app.features.AutoProtectRepository;
import app.features.DeviceInfoSource;
import app.features.ServerLocationRepository;
import app.features.TokenRepository;
import app.product.UiModeProvider;
import app.rx.Schedulers2;
import com.mixpanel.android.mpmetrics.MPConfig;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import app.features.UserAccountRepository;
import gpr.tracking.GprTracker;
import app.permissions.AndroidPermissions;
import tracking.source.ClientDataProvider;
import tracking.source.UserTypeProvider;

import javax.inject.Provider;

/**
 * Factory of {@link GprTracker}, the tracker that sends the app's events to Mixpanel.
 */
public final class GprTrackerFactory implements Provider<GprTracker> {
    /**
     * Index order is the constructor's parameter order, from 0 for mixpanel through 13 for
     * serverLocation, and get() relies on it.
     */
    private final Provider[] dependencies;

    public GprTrackerFactory(Provider mixpanel, Provider schedulers, Provider mpConfig, Provider endpoints, Provider uiMode,
            Provider appInfo, Provider deviceInfoSource, Provider clientData, Provider tokens, Provider permissions,
            Provider userAccounts, Provider userType, Provider autoProtect, Provider serverLocation) {
        this.dependencies = new Provider[]{mixpanel, schedulers, mpConfig, endpoints, uiMode, appInfo, deviceInfoSource,
                clientData, tokens, permissions, userAccounts, userType, autoProtect, serverLocation};
    }

    @Override
    public GprTracker get() {
        Provider[] d = dependencies;
        // Adding or reordering a dependency means changing the array literal and these indices
        // together. For example, inserting one before tokens moves tokens from d[8] to d[9], and a
        // stale index yields a wrong-typed object and a ClassCastException.
        return new GprTracker((MixpanelAPI) d[0].get(), (Schedulers2) d[1].get(), (MPConfig) d[2].get(),
                (GprEndpointDataSource) d[3].get(), (UiModeProvider) d[4].get(), (AppInfo) d[5].get(),
                (DeviceInfoSource) d[6].get(), (ClientDataProvider) d[7].get(), (TokenRepository) d[8].get(),
                (AndroidPermissions) d[9].get(), (UserAccountRepository) d[10].get(), (UserTypeProvider) d[11].get(),
                (AutoProtectRepository) d[12].get(), (ServerLocationRepository) d[13].get());
    }
}
