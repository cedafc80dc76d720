package app.inject;

import android.content.Context;

import com.google.common.base.Optional;

import javax.inject.Provider;

/**
 * The bindings of the lost modules that take one dependency (their @Provides bodies were lost;
 * each case is written from the types AppComponent passes in and its consumers take out). Most of
 * them take an optional override (absent in this app) and fall back to the module's default.
 */
public final class ModuleFactory implements Provider {
    public final Object module;
    public final Provider source;
    public final int id;

    public ModuleFactory(Object module, Provider source, int id) {
        this.module = module;
        this.source = source;
        this.id = id;
    }

    private Optional optional() {
        return (Optional) source.get();
    }

    @Override
    public Object get() {
        Object value;
        switch (id) {
            case 0:
                // PreferencesModule: the default preferences file of the app.
                value = ((Context) source.get()).getPackageName() + "_preferences";
                break;
            case 1:
                // AnalyticsModule: the device details of tracked events are the system's DeviceInfo.
                value = (app.features.DeviceInfoSource) source.get();
                break;
            case 2:
                value = optional().or(app.onesignal.OneSignalDataProvider.Companion.getEMPTY());
                break;
            case 3:
                value = optional().or(new app.features.NoOpAutoProtect());
                break;
            case 4:
                value = optional().or(new app.features.NullUiModeProvider());
                break;
            case 5:
                value = optional().or(new app.features.NoOpLocationUpdates());
                break;
            case 6:
                value = optional().or(new app.features.NoOpPromotions());
                break;
            case 7:
                // The settings screen's SeenFeaturesProvider, over the graph's seen-features repository.
                value = ((app.features.SeenFeaturesProvider) module).provideImplementation(optional());
                break;
            case 8:
                value = optional().or(new app.features.TokenHolder());
                break;
            case 9:
                value = optional().or(new app.prefs.AppAppearanceSource());
                break;
            case 10:
                value = optional().or(new app.prefs.DefaultVpnOnToggle());
                break;
            case 11:
                // The app-update screens' ToggleProvider (AppUpdateStreamProvider's restrictions).
                value = ((app.features2.ToggleProvider) module).provideImplementation(optional());
                break;
            case 12:
                value = ((app.features2.DataSyncProvider) module).provideImplementation(optional());
                break;
            case 13:
                // The onboarding screens' PurchaseFlowProvider, over the activity's purchase flow.
                value = ((app.features2.PurchaseFlowProvider) module).provideImplementation(optional());
                break;
            case 14:
                // The dashboard's InterstitialProvider (ScanProgressInteractor's interstitial ads).
                value = ((app.features2.InterstitialProvider) module).provideImplementation(optional());
                break;
            case 15:
                // The sign-up screens' MarketingConsentProvider.
                value = ((app.features2.MarketingConsentProvider) module).provideImplementation(optional());
                break;
            case 18:
                // The splash placeholder's AccessTokenProvider.
                value = ((app.features2.AccessTokenProvider) module).provideImplementation(optional());
                break;
            case 17:
                // The billing manager's Purchasely use case (none in this app: the no-op one).
                value = ((app.features2.PurchaselyProvider) module).provideImplementation(optional());
                break;
            case 19:
                value = ((app.crashlytics.CrashlyticsModule) module).provideFirebaseCrashlytics((com.google.firebase.FirebaseApp) source.get());
                break;
            case 20:
                value = com.google.firebase.FirebaseApp.initializeApp((Context) source.get());
                break;
            case 21:
                value = optional().or(new kraken.KrakenLoggerConfig());
                break;
            default:
                throw new AssertionError(id);
        }
        dagger.internal.Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
