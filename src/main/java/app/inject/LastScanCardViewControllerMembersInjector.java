/*
 * Builds the presenter for the last-scan card and injects it with schedulers, Ucr, theme delegate
 * and a date formatter. The constructor wraps each provider chain in DoubleCheck, so the scan
 * repository, threat resolver and ads repository are created once per injector and shared by every
 * card it injects. The activity component supplies the activity provider behind the threat
 * resolver. On inject, a ThreatStateTransformer is assembled from the scan repository, a
 * ThreatOperations bundle and the ads repository, gets schedulers and Ucr, and then becomes the
 * card's presenter.
 */
package app.inject;

import app.antivirus.dashboard.DateFormatInjector;
import app.antivirus.dashboard.LastScanCardMembersInjector;
import app.antivirus.dashboard.LastScanCardViewController;
import app.antivirus.threats.DeleteThreatsHandler;
import app.antivirus.threats.IgnoreThreatsHandler;
import app.antivirus.threats.UnIgnoreThreatsHandler;
import app.debugflags.LastScanRepository;
import app.debugflags.ThreatResolver;
import app.android.platform.SystemServiceProvider;
import app.delete.SwitchingProvider;
import app.android.platform.NativeAdsRepositoryFactory;
import app.activity.ScreenInjector;
import app.features2.NativeAdsRepository;
import app.injection.ThemeInjector;
import analytics.ThreatStateTransformer;
import app.screen.ViewInjector;
import app.threat.operation.ThreatOperations;
import antivirus.LastScanAppsUseCaseFactory;
import format.DayTimeFormatter;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class LastScanCardViewControllerMembersInjector implements LastScanCardMembersInjector {

    public final AppComponent component;

    /**
     * Feeds both the local wifiStateProvider and ScanFactory, so they share one cached instance.
     */
    public final Provider scanResultsProvider;

    /**
     * Read during injection as the LastScanRepository handed to ThreatStateTransformer.
     */
    public final Provider scanResultsPresenterProvider;

    /**
     * Only an input to the SwitchingProvider behind scanStateProvider.
     */
    public final Provider scanCardsProvider;

    /**
     * Read as the ThreatResolver inside ThreatOperations; because it is built from
     * activity.activityProvider, it is tied to the activity component given at construction.
     */
    public final Provider scanStateProvider;

    /**
     * Read as the NativeAdsRepository passed to ThreatStateTransformer.
     */
    public final Provider scanHistoryProvider;

    public LastScanCardViewControllerMembersInjector(AppComponent app, BlockedActivityComponent activity) {
        this.component = app;
        scanResultsProvider = DoubleCheck.provider(new SystemServiceProvider(app.scanRecordCleanupProvider, 17));
        Provider wifiStateProvider = DoubleCheck.provider(LastScanAppsUseCaseFactory.create(app.scanRecordCleanupProvider, scanResultsProvider));
        scanResultsPresenterProvider = DoubleCheck.provider(ScanFactory.create(app.scanRecordCleanupProvider, scanResultsProvider, wifiStateProvider, app.scanUseCaseProvider));
        scanCardsProvider = DoubleCheck.provider(SystemServiceProvider.ofSource(app.threatRecordRepositoryProvider));
        // Not wrapped in DoubleCheck; it is only passed to the SwitchingProvider below, which is
        // itself cached.
        SystemServiceProvider serviceProvider = SystemServiceProvider.ofDefaultSource();
        scanStateProvider = DoubleCheck.provider(new SwitchingProvider(activity.activityProvider, app.packageInfoFactory, app.threatListProvider, scanCardsProvider, serviceProvider, app.appSchedulersProvider, 0));
        scanHistoryProvider = DoubleCheck.provider(NativeAdsRepositoryFactory.create(app.userRepository, FallbackProviders.fallbackScheduler));
    }

    @Override
    public final void inject(Object instance) {
        injectLastScanCardViewController((LastScanCardViewController) instance);
    }

    private LastScanCardViewController injectLastScanCardViewController(LastScanCardViewController instance) {
        // ThreatOperations and its three handlers are new for each card, and each handler does its
        // own eventBusProvider and provideUcrProvider reads; only the repository, resolver and ads
        // values come from this injector's cached providers.
        ThreatStateTransformer scanTransformer = new ThreatStateTransformer((LastScanRepository) scanResultsPresenterProvider.get(), new ThreatOperations((ThreatResolver) scanStateProvider.get(), new DeleteThreatsHandler((com.squareup.moshi.Moshi) this.component.eventBusProvider.get(), (tracking.source.UcrDispatcher) this.component.provideUcrProvider.get()), new UnIgnoreThreatsHandler((com.squareup.moshi.Moshi) this.component.eventBusProvider.get(), (tracking.source.UcrDispatcher) this.component.provideUcrProvider.get()), new IgnoreThreatsHandler((com.squareup.moshi.Moshi) this.component.eventBusProvider.get(), (tracking.source.UcrDispatcher) this.component.provideUcrProvider.get())), (NativeAdsRepository) scanHistoryProvider.get());
        // The presenter is wired with schedulers and Ucr before the card receives it.
        ViewInjector.injectPresenter(instance, injectScanResultsPresenter(scanTransformer));
        ViewInjector.injectAppSchedulers(instance, (app.rx.Schedulers2) this.component.appSchedulersProvider.get());
        ViewInjector.injectUcr(instance, (tracking.source.UcrDispatcher) this.component.provideUcrProvider.get());
        ThemeInjector.injectThemeDelegate(instance, AppComponent.provideSchedulerInjector(this.component));
        // A new formatter is made per injection from a context built from the component's
        // application.
        DateFormatInjector.injectDateTimeFormatter(instance, new DayTimeFormatter(SystemServiceProvider.createContext(this.component.application)));
        return instance;
    }

    private ThreatStateTransformer injectScanResultsPresenter(ThreatStateTransformer instance) {
        ScreenInjector.injectAppSchedulers(instance, (app.rx.Schedulers2) this.component.appSchedulersProvider.get());
        ScreenInjector.injectUcr(instance, (tracking.source.UcrDispatcher) this.component.provideUcrProvider.get());
        return instance;
    }
}
