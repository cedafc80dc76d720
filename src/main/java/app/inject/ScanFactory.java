package app.inject;

import javax.inject.Provider;

/**
 * The graph's switch class for bindings built from four dependencies (also named ScanServiceFactory in
 * the screen and service injectors: its ids are disjoint from these; its case bodies were lost;
 * each case is written from the types AppComponent passes in and its consumers take out). The
 * constructor without an id is the network module's OkHttp client. Nothing is cached here.
 */
public final class ScanFactory implements Provider {
    public final Object module;
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final int id;

    public ScanFactory(Provider first, Provider second, Provider third, Provider fourth, int id) {
        this.module = null;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.id = id;
    }

    /** NetworkModule's client: the shared client with the debug-headers and online-state interceptors. */
    public ScanFactory(NetworkModule module, Provider client, Provider headersInterceptor, Provider onlineInterceptor) {
        this.module = module;
        this.first = client;
        this.second = headersInterceptor;
        this.third = onlineInterceptor;
        this.fourth = null;
        this.id = -1;
    }

    /** The last scan's result (LastScanResultUseCaseImpl), as the scan-result screens create it. */
    public static ScanFactory create(Provider scans, Provider threats, Provider apps, Provider scanManager) {
        return new ScanFactory(scans, threats, apps, scanManager, 4);
    }

    private static <T extends app.daemon.Daemon> T withSettings(T daemon, Provider coroutineSettings) {
        daemon.setCoroutineSettings((app.product.CoroutineSettings) coroutineSettings.get());
        return daemon;
    }

    @Override
    public Object get() {
        switch (id) {
            case -1:
                return ((okhttp3.OkHttpClient) first.get()).newBuilder()
                        .addInterceptor((okhttp3.Interceptor) second.get())
                        .addInterceptor((okhttp3.Interceptor) third.get())
                        .build();
            case 1: {
                // The API service's transport: the protobuf layer over the network client.
                api2.ApiClient protobufLayer = api2.EliteApiModule.INSTANCE.protobufLayer$ultraav((api.ApiClient) first.get(),
                        (app.crypto.CipherTransform) second.get(), (app.domains.DomainsUrlBuilder) third.get(),
                        (api.converter.GsonResponseConverter) fourth.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(protobufLayer);
                return new api2.ApiSettings(protobufLayer);
            }
            case 2: {
                api2.TrackingBundles analytics = api2.EliteApiModule.INSTANCE.provideEliteApiAnalytics$ultraav((app.prefs.UserStorage) first.get(),
                        (tracking.source.UcrBundleMapper) second.get(), (tracking.source.BundleEventTracker) third.get(),
                        (app.features.DeviceInfoSource) fourth.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(analytics);
                return analytics;
            }
            case 3:
                // The user-logs tree goes in as its provider: the daemon plants it when the toggle is on.
                return withSettings(new app.filelogger.FileLogsDaemon((app.rx.Schedulers2) first.get(),
                        (app.features2.FeatureToggleStream) second.get(), third), fourth);
            case 5:
                return new app.data.ConfigFetcher((com.anchorfree.hermes.data.service.HermesApiWrapper) first.get(),
                        (app.data.ConfigRequestBuilder) second.get(), (app.data.UrlSwitcher) third.get(),
                        (app.data.HermesLogger) fourth.get());
            case 6:
                return new app.data.HermesConfigRepository((app.cdms.CdmsConfigRepository) first.get(),
                        (app.data.ConfigFetcher) second.get(), (app.data.UrlSwitcher) third.get(),
                        (app.features.ServerLocationRepository) fourth.get());
            case 7:
                return new app.EliteApiWrapper((api2.VpnApi) first.get(), (app.features.TokenRepository) second.get(),
                        (app.KrakenMapper) third.get(), (app.rx.Schedulers2) fourth.get());
            case 9:
                return new safebrowsing2.BlacklistRepositoryImpl((app.filter.BlacklistStore) first.get(),
                        (safebrowsing.BlacklistMetadata) second.get(), (safebrowsing.LabelProvider) third.get(),
                        (talnevan.TalnevanFactory) fourth.get());
            case 10:
                return withSettings(new id.UserLocationUpdateDaemon((app.rx.Schedulers2) first.get(),
                        (app.features.LocationRepository) second.get(), (app.features.LocationUpdateRepository) third.get()), fourth);
            case 11:
                return new app.update4.UpdateVersionEnforcer((app.prefs.UserPreferences) first.get(),
                        (app.features.AppUpdateRepository) second.get(),
                        (com.google.android.play.core.appupdate.AppUpdateManager) third.get(), (app.product.AppInfo) fourth.get());
            case 4:
                return new antivirus.LastScanResultUseCaseImpl((scanstore.ScanRepository) first.get(),
                        (app.debugflags.LastScanThreatsSource) second.get(), (app.debugflags.LastScanAppsSource) third.get(),
                        (app.debugflags.ScanManager) fourth.get());
            default:
                throw new AssertionError(id);
        }
    }
}
