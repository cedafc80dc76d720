package app.inject;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

/**
 * The graph's switch class for bindings built from two dependencies (its case bodies were lost;
 * each case is written from the types AppComponent passes in and its consumers take out). Nothing
 * is cached here: scoping comes from the DoubleCheck/SingleCheck around it.
 */
public final class PairFactory implements Provider {
    public final Provider first;
    public final Provider second;
    public final int id;

    public PairFactory(Provider first, Provider second, int id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                // The app's shared preferences file, named by PreferencesModule.
                return ((Context) first.get()).getSharedPreferences((String) second.get(), Context.MODE_PRIVATE);
            case 2:
                return new antivirus.InfectedRepositoryImpl((app.infection.InfectionRepository) first.get(), (app.rx.Schedulers2) second.get());
            case 3:
                return new antivirus.AntivirusScanRepository((app.infection.ScanResultRepository) first.get(), (app.rx.Schedulers2) second.get());
            case 5:
                return new antivirus.IgnoredThreatsResultProcessor((app.infection.ScanResultRepository) first.get(), (app.debugflags.IgnoredThreatsSource) second.get());
            case 7:
                return new app.crashlytics.CrashlyticsLogTree((com.google.firebase.crashlytics.FirebaseCrashlytics) first.get(), (app.rx.Schedulers2) second.get());
            case 8:
                return new app.crypto2.SymmetricEncryptor((app.crypto2.KeyStorage) first.get(), (app.crypto2.AlgorithmSpecFactory) second.get());
            case 9:
                return new app.crypto2.KeyStoreWrapper((java.security.KeyStore) first.get(), (app.crypto2.KeyGeneratorFactory) second.get());
            case 10:
                return new app.crypto2.MigratingKeyStorage((app.crypto2.LocalKeyStorage) first.get(), (app.crypto2.KeyStoreWrapper) second.get());
            case 11: {
                // The providers themselves: the module picks one of the two storages by API level.
                Object keyStorage = app.crypto2.CryptographerProviders.INSTANCE.provideKeyStorage$ultraav(first, second);
                dagger.internal.Preconditions.checkNotNullFromProvides(keyStorage);
                return keyStorage;
            }
            case 12: {
                Object experiments = app.experiments2.ExperimentsModule.INSTANCE.provideActiveExperimentsWithDebug$ultraav((app.ui.state.ActiveExperiments) first.get(), (debug.config.DebugConfigManager) second.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(experiments);
                return experiments;
            }
            case 13: {
                Object experiments = app.experiments2.ExperimentsModule.INSTANCE.provideCompositeExperimentsRepository$ultraav((app.experiments2.CompositeExperimentSource) first.get(), (app.ui.state.ActiveExperiments) second.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(experiments);
                return experiments;
            }
            case 14: {
                // The @UserLogs tree LoggerContentProvider logs to: the user-logs file.
                Object tree = app.filelogger.UserLogTrees.INSTANCE.fileUserLogsTree$ultraav((app.filelogger.FileLoggerFactory) first.get(), (Context) second.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(tree);
                return tree;
            }
            case 15: {
                // The tree the file-logs daemon plants while debug logs are on: it sends each line
                // to LoggerContentProvider, which writes it with the @UserLogs tree (case 14).
                Object tree = app.filelogger.UserLogTrees.INSTANCE.userLogger$ultraav((Context) first.get(), (app.rx.Schedulers2) second.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(tree);
                return tree;
            }
            case 16:
                return new talnevan.StorageTimetableFactory((app.prefs.UserPreferences) first.get(), (app.time.Clock) second.get());
            case 17: {
                Object storage = talnevan.TalnevanModule.INSTANCE.storage$ultraav((SharedPreferences) first.get(), (app.prefs2.StorageFactory) second.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(storage);
                return storage;
            }
            case 18:
                return new encoding.TrackingInterceptor((tracking.source.UcrDispatcher) first.get(), (com.google.gson.Gson) second.get());
            case 20: {
                // The providers themselves: the module takes the hermes repository (second), not the debug one.
                Object toggles = app.cdms.FeatureToggleModule.INSTANCE.provideFeatureToggleDataSource(first, second);
                dagger.internal.Preconditions.checkNotNullFromProvides(toggles);
                return toggles;
            }
            case 21:
                return new app.cdms.FeatureToggleRepository((app.data.SectionRepository) first.get(), (app.settings.UserCountrySource) second.get());
            case 22:
                return new app.cdms.GprEndpointProvider((app.data.SectionRepository) first.get(), (com.anchorfree.hermes.data.dto.HermesGprProviderConfig) second.get());
            case 23:
                // The local config source: this release build reads the embedded config; the debug
                // source (second) serves debug builds only.
                return (app.cdms.ConfigSource) first.get();
            case 24:
                return new app.hermes.DomainsRepository((app.sections.SectionRepository) first.get(), (app.hermes.EmbeddedDomainsSource) second.get());
            case 25:
                return new app.hermes.EmbeddedDomainsSource((app.cdms.ConfigSource) first.get(), (app.data.HermesLogger) second.get());
            case 26:
                return new app.referrer2.InstallReferrerRepository((com.android.installreferrer.api.InstallReferrerClient) first.get(), (app.rx.Schedulers2) second.get());
            case 27: {
                // The daemon set member, given its coroutine settings after construction.
                app.referrer2.InstallReferrerDaemon daemon = new app.referrer2.InstallReferrerDaemon((app.referrer2.InstallReferrerTracker) first.get());
                daemon.setCoroutineSettings((app.product.CoroutineSettings) second.get());
                return daemon;
            }
            case 28: {
                Object repository = app.referrer2.InstallReferrerModule.INSTANCE.provideRepository$ultraav((app.referrer2.InstallReferrerRepository) first.get(), (app.prefs.UserPreferences) second.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(repository);
                return repository;
            }
            case 29:
                return new app.referrer2.InstallReferrerTracker((app.referrer2.InstallReferrerDataSource) first.get(), (tracking.source.UcrDispatcher) second.get());
            // Not identified yet (inputs -> consumer): 6 (Context, scan manager) scan worker;
            // 19 (feature toggles, storage) -> the debug feature-toggle source.
            default:
                throw new AssertionError(id);
        }
    }
}
