package app.inject;

import javax.inject.Provider;

/**
 * The graph's switch class for bindings built from one dependency that no other switch class
 * holds (its case bodies were lost; each case is written from the types AppComponent passes in and
 * its consumers take out). Nothing is cached here.
 */
public final class DomainFactory implements Provider {
    public final Provider source;
    public final int id;

    public DomainFactory(Provider source, int id) {
        this.source = source;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return new app.appearance.AppAppearanceDelegate((app.prefs.UserPreferences) source.get());
            case 2:
                return new app.network.OfflineInterceptor((app.features.OnlineStateRepository) source.get());
            case 3:
                return new id.LastKnownIpCountrySource((id.LocationPreferences) source.get());
            case 4:
                return new id.LocationPreferences((app.prefs.UserPreferences) source.get());
            case 5: {
                // The user storages by key (UserStorageAccess asks for the signed-in user's one).
                java.util.Map<String, app.prefs.UserStorage> storages = java.util.Collections.singletonMap(
                        "com.anchorfree.eliteauth.EliteUserUserStorage", (app.prefs.UserStorage) source.get());
                return (app.features.UserDataSource) storages::get;
            }
            case 6:
                return new app.wifi.WifiNetworkManager((android.net.wifi.WifiManager) source.get());
            // Not identified yet (input -> consumer): 7 (Context) -> shortcuts.
            default:
                throw new AssertionError(id);
        }
    }
}
