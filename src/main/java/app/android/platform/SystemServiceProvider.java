/*
 * Derives one object from a single source provider, with an integer id choosing which. Most ids
 * call get() on the source and cast the value to the expected input, such as a Context, an
 * Application, a repository or a converter. They then pass it either to a module method, whose
 * result is null-checked, or to a constructor. Ids 22, 24 and 25 hand the source itself onward
 * unresolved. Static factories fix the id for three pairings, and createContext serves both
 * outside callers and id 1. No result is kept, so each get() resolves the source again.
 */
package app.android.platform;

import android.app.Application;
import android.content.Context;

import com.google.common.base.Optional;

import api2.EliteApiModule;
import api2.EliteApiService;
import antivirus.AntivirusScanRepository;
import antivirus.DetectedThreatsStreamImpl;
import antivirus.StoragePermissionChecker;
import antivirus.ThreatDeleterImpl;
import antivirus.ThreatIgnoreRepository;
import app.appsflyer.AppsFlyerModule;
import app.appsflyer.AppsFlyerTracker;
import app.billing.BillingModule;
import app.billing.GoogleBillingManager;
import api.converter.AppsFlyerInstallConverter;
import api.converter.DeviceInfoConverter;
import app.crypto2.CryptographerProviders;
import app.delete.DeleteRepository;
import app.delete.FileProvider;
import app.delete.SharedInstances;
import app.device.DeviceInfoRepository;
import app.features.PangoInstalledUseCases;
import app.features2.FeatureFlags;
import app.logging.AppDebugTree;
import app.product.AppInfo;
import app.rx.Schedulers2;
import app.threats.ThreatRepository;
import app.time.Clock;
import tracking.source.UcrDispatcher;

// Builds the dependency selected by id from a single source provider.
public final class SystemServiceProvider implements javax.inject.Provider {
    /**
     * Selects the case in get(). Ids 0–28 each have their own case, and any other value builds an
     * AppsFlyerInstallConverter.
     */
    public final int id;
    /**
     * What its get() must return depends on id. A mismatch surfaces as ClassCastException inside
     * get(), not when this instance is created.
     */
    public final javax.inject.Provider source;

    /**
     * The parameter order is source then id, so callers passing a raw id must match it to the
     * switch in get().
     */
    public SystemServiceProvider(javax.inject.Provider source, int id) {
        this.id = id;
        this.source = source;
    }

    /**
     * Also backs id 1. The Context comes from AndroidCoreModule and passes through Preconditions.checkNotNullFromProvides before it
     * is returned.
     */
    public static Context createContext(Application application) {
        Context context = AndroidCoreModule.INSTANCE.context(application);
        dagger.internal.Preconditions.checkNotNullFromProvides(context);
        return context;
    }

    /**
     * Id 14 wraps a ThreatRepository in ThreatDeleterImpl, so the source must yield a
     * ThreatRepository.
     */
    public static SystemServiceProvider ofSource(javax.inject.Provider source) {
        int id = 14;
        return new SystemServiceProvider(source, id);
    }

    /**
     * Id 17 expects an AntivirusScanRepository and returns a DetectedThreatsStreamImpl over it.
     */
    public static SystemServiceProvider ofRemoteSource(javax.inject.Provider remoteSource) {
        int id = 17;
        return new SystemServiceProvider(remoteSource, id);
    }

    /**
     * Id 18 builds FileProvider, so SharedInstances.instance must yield a DeleteRepository when
     * get() runs.
     */
    public static SystemServiceProvider ofDefaultSource() {
        // The static field is read once, here. If SharedInstances.instance is replaced later, this
        // provider keeps the earlier SwitchingProvider.
        SwitchingProvider defaultSource = SharedInstances.instance;
        int id = 18;
        return new SystemServiceProvider(defaultSource, id);
    }

    @Override
    public final Object get() {
        int id = this.id;
        // Held as Object, so every case casts it back to Provider before calling get().
        Object source = this.source;
        // One Object slot is reused for the resolved input and then for the output, and casts
        // restore the static type at each step.
        Object value;
        switch(id) {
            case 0:
                value = (Context)((javax.inject.Provider)source).get();
                // checkNotNullFromProvides throws NullPointerException on a null module result.
                // Cases that end in new, such as 7, 8 and 14–18, skip the check.
                value = AppUpdateModule.INSTANCE.provideAppUpdateManager((Context)value);
                dagger.internal.Preconditions.checkNotNullFromProvides(value);
                return value;
            case 1:
                // The source must yield an Application, not a Context, because createContext
                // derives the Context from it.
                return createContext((Application)((javax.inject.Provider)source).get());
            case 2:
                value = (Context)((javax.inject.Provider)source).get();
                value = AndroidCoreModule.INSTANCE.packageManager((Context)value);
                dagger.internal.Preconditions.checkNotNullFromProvides(value);
                return value;
            case 3:
                value = (Context)((javax.inject.Provider)source).get();
                value = AndroidCoreModule.INSTANCE.packages((Context)value);
                dagger.internal.Preconditions.checkNotNullFromProvides(value);
                return value;
            case 4:
                value = (Context)((javax.inject.Provider)source).get();
                value = AndroidCoreModule.INSTANCE.provideAccountManager$ultraav((Context)value);
                dagger.internal.Preconditions.checkNotNullFromProvides(value);
                return value;
            case 5:
                value = (Application)((javax.inject.Provider)source).get();
                // Unlike ids 2–4, the resources come from the Application rather than from a
                // Context.
                value = AndroidCoreModule.INSTANCE.resources((Application)value);
                dagger.internal.Preconditions.checkNotNullFromProvides(value);
                return value;
            case 6:
                // The AndroidUiModeProvider read here is the type DependencyProvider id 0 builds,
                // so those two providers can be chained.
                value = (AndroidUiModeProvider)((javax.inject.Provider)source).get();
                value = AndroidCoreModule.INSTANCE.uiMode$ultraav((AndroidUiModeProvider)value);
                dagger.internal.Preconditions.checkNotNullFromProvides(value);
                return value;
            case 7:
                value = (Context)((javax.inject.Provider)source).get();
                value = new AppFileHelper((Context)value);
                return value;
            case 8:
                value = (Context)((javax.inject.Provider)source).get();
                value = new ProcessDispatcher((Context)value);
                return value;
            case 9:
                value = (Context)((javax.inject.Provider)source).get();
                // Ids 9–12 differ only in which SystemServices method turns the Context into a
                // service manager.
                value = SystemServices.INSTANCE.provideConnectivityManager((Context)value);
                dagger.internal.Preconditions.checkNotNullFromProvides(value);
                return value;
            case 10:
                value = (Context)((javax.inject.Provider)source).get();
                value = SystemServices.INSTANCE.provideNotificationManager((Context)value);
                dagger.internal.Preconditions.checkNotNullFromProvides(value);
                return value;
            case 11:
                value = (Context)((javax.inject.Provider)source).get();
                value = SystemServices.INSTANCE.provideUiModeManager((Context)value);
                dagger.internal.Preconditions.checkNotNullFromProvides(value);
                return value;
            case 12:
                value = (Context)((javax.inject.Provider)source).get();
                value = SystemServices.INSTANCE.provideWiFiManager((Context)value);
                dagger.internal.Preconditions.checkNotNullFromProvides(value);
                return value;
            case 13:
                // The source must yield the Clock, which is handed out as it is.
                value = (Clock)((javax.inject.Provider)source).get();
                dagger.internal.Preconditions.checkNotNullFromProvides(value);
                return value;
            case 14:
                value = (ThreatRepository)((javax.inject.Provider)source).get();
                // Kept in its own typed local, but it behaves like the other constructor cases: a
                // new ThreatDeleterImpl on each call and no null check.
                ThreatDeleterImpl threatDeleterImpl = new ThreatDeleterImpl((ThreatRepository) value);
                return threatDeleterImpl;
            case 15:
                value = (Context)((javax.inject.Provider)source).get();
                value = new StoragePermissionChecker((Context)value);
                return value;
            case 16:
                value = (ThreatRepository)((javax.inject.Provider)source).get();
                value = new ThreatIgnoreRepository((ThreatRepository)value);
                return value;
            case 17:
                value = (AntivirusScanRepository)((javax.inject.Provider)source).get();
                value = new DetectedThreatsStreamImpl((AntivirusScanRepository)value);
                return value;
            case 18:
                value = (DeleteRepository)((javax.inject.Provider)source).get();
                value = new FileProvider((DeleteRepository)value);
                return value;
            case 19:
                value = (AppsFlyerTracker)((javax.inject.Provider)source).get();
                value = AppsFlyerModule.INSTANCE.provideGprTracker$ultraav((AppsFlyerTracker)value);
                dagger.internal.Preconditions.checkNotNullFromProvides(value);
                return value;
            case 20:
                value = (Schedulers2)((javax.inject.Provider)source).get();
                value = new AppDebugTree((Schedulers2)value);
                return value;
            case 21:
                // A Guava Optional cast as a raw type; pangoInstalledUseCase decides what its
                // contents mean.
                value = (Optional)((javax.inject.Provider)source).get();
                value = PangoInstalledUseCases.pangoInstalledUseCase((Optional)value);
                dagger.internal.Preconditions.checkNotNullFromProvides(value);
                return value;
            case 22:
                // The source is handed over unresolved, so this case never calls the source's
                // get() itself.
                return new FeatureFlags((javax.inject.Provider)source);
            case 23:
                value = (GoogleBillingManager)((javax.inject.Provider)source).get();
                // GoogleBillingManager is what DependencyProvider id 1 builds. Here it is passed
                // to the billing module, and the result is null-checked.
                value = BillingModule.INSTANCE.provideBilling$ultraav((GoogleBillingManager)value);
                dagger.internal.Preconditions.checkNotNullFromProvides(value);
                return value;
            case 24:
                // Ids 24 and 25 pass the source itself to CryptographerProviders, so get()
                // resolves nothing here and only the returned object is checked.
                value = CryptographerProviders.INSTANCE.keyGeneratorFactory$ultraav((javax.inject.Provider)source);
                dagger.internal.Preconditions.checkNotNullFromProvides(value);
                return value;
            case 25:
                value = CryptographerProviders.INSTANCE.provideCryptographer$ultraav((javax.inject.Provider)source);
                dagger.internal.Preconditions.checkNotNullFromProvides(value);
                return value;
            case 26:
                value = (AppInfo)((javax.inject.Provider)source).get();
                // A new DeviceInfoRepository on each call, built from the AppInfo the source
                // yields, with no null check.
                value = new DeviceInfoRepository((AppInfo)value);
                return value;
            case 27:
                value = (EliteApiService)((javax.inject.Provider)source).get();
                value = EliteApiModule.INSTANCE.eliteApi$ultraav((EliteApiService)value);
                dagger.internal.Preconditions.checkNotNullFromProvides(value);
                return value;
            case 28:
                // UcrDispatcher is the type SwitchingProvider id 25 creates.
                value = (UcrDispatcher)((javax.inject.Provider)source).get();
                value = EliteApiModule.INSTANCE.provideElitePartnerUcrAnalyticsTracker((UcrDispatcher)value);
                dagger.internal.Preconditions.checkNotNullFromProvides(value);
                return value;
            default:
                // Any unlisted id lands here, for example 29 or -1, and the source must then yield
                // a DeviceInfoConverter, as SwitchingProvider id 15 does. A mistyped id therefore
                // fails only if the source's value has a different type.
                value = (DeviceInfoConverter)((javax.inject.Provider)source).get();
                value = new AppsFlyerInstallConverter((DeviceInfoConverter)value);
                return value;
        }
    }
}
