/*
 * Provider that builds a CrashlyticsLogger from seven injected providers and then sets the
 * logger's coroutine settings through DaemonInjector. Each get call asks every provider for a
 * value again, so whether instances are shared depends on the providers passed in. The coroutine
 * settings provider is not a constructor argument; it is fixed to
 * DaemonModule.INSTANCE.coroutineSettings.
 */
package app.crashlytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.daemon.DaemonInjector;
import app.features.CountryIsoSource;
import app.features.ExperimentSource;
import app.features2.FeatureToggleStream;
import app.process.ProcessHelper;
import app.product.AppInfo;
import app.product.CoroutineSettings;
import app.rx.Schedulers2;
import javax.inject.Provider;

public final class CrashlyticsLoggerFactory implements Provider<CrashlyticsLogger> {

    public final Provider<FirebaseCrashlytics> crashlyticsProvider;
    public final Provider<CountryIsoSource> configProvider;
    public final Provider<ExperimentSource> refreshProvider;
    public final Provider<FeatureToggleStream> sessionProvider;
    public final Provider<Schedulers2> eventProvider;
    public final Provider<AppInfo> dataProvider;
    public final Provider<ProcessHelper> userProvider;
    public final Provider<CoroutineSettings> coroutineSettingsProvider;

    public CrashlyticsLoggerFactory(Provider<FirebaseCrashlytics> provider, Provider<CountryIsoSource> provider2, Provider<ExperimentSource> provider3, Provider<FeatureToggleStream> provider4, Provider<Schedulers2> provider5, Provider<AppInfo> provider6, Provider<ProcessHelper> provider7) {
        // The method reference calls DaemonModule.INSTANCE.coroutineSettings() on every get rather
        // than capturing one value here.
        this.coroutineSettingsProvider = app.daemon.DaemonModule.INSTANCE::coroutineSettings;
        this.crashlyticsProvider = provider;
        this.configProvider = provider2;
        this.refreshProvider = provider3;
        this.sessionProvider = provider4;
        this.eventProvider = provider5;
        this.dataProvider = provider6;
        this.userProvider = provider7;
    }

    @Override
    public CrashlyticsLogger get() {
        // Constructor argument order is crashlytics, country ISO source, experiment source,
        // feature toggle stream, schedulers, app info, process helper; the field names do not
        // follow these types.
        CrashlyticsLogger crashlyticsLogger = new CrashlyticsLogger(this.crashlyticsProvider.get(), this.configProvider.get(), this.refreshProvider.get(), this.sessionProvider.get(), this.eventProvider.get(), this.dataProvider.get(), this.userProvider.get());
        // Runs after construction, so the settings are set on the fully built logger before it is
        // returned.
        DaemonInjector.injectCoroutineSettings(crashlyticsLogger, this.coroutineSettingsProvider.get());
        return crashlyticsLogger;
    }
}
