/*
 * Wires a LastScanCardViewController for the AvActivityComponent path. The constructor builds a
 * chain of cached providers, each feeding the next. inject builds a ThreatStateTransformer
 * presenter from the last-scan repository, a ThreatOperations and a NativeAdsRepository, and
 * injects it. It then sets the presenter on the view with schedulers, UCR, theme delegate and a
 * DayTimeFormatter. Provider state lasts as long as the injector, so repeated inject calls share
 * the cached objects.
 */
package app.inject;

import app.android.platform.NativeAdsRepositoryFactory;
import app.android.platform.SystemServiceProvider;
import app.antivirus.dashboard.LastScanCardMembersInjector;
import app.antivirus.dashboard.DateFormatInjector;
import app.antivirus.dashboard.LastScanCardViewController;
import app.antivirus.threats.DeleteThreatsHandler;
import app.antivirus.threats.IgnoreThreatsHandler;
import app.antivirus.threats.UnIgnoreThreatsHandler;
import app.debugflags.LastScanRepository;
import app.debugflags.ThreatResolver;
import app.features2.NativeAdsRepository;
import app.injection.ThemeInjector;
import app.rx.Schedulers2;
import antivirus.LastScanAppsUseCaseFactory;
import app.screen.ViewInjector;
import app.activity.ScreenInjector;
import app.threat.operation.ThreatOperations;
import analytics.ThreatStateTransformer;
import dagger.internal.DoubleCheck;
import com.squareup.moshi.Moshi;
import format.DayTimeFormatter;
import javax.inject.Provider;
import tracking.source.UcrDispatcher;

@SuppressWarnings("all") public final class LastScanCardViewControllerInjector implements LastScanCardMembersInjector {
  /**
   * Cached ThreatResolver source for ThreatOperations. It is built from the activity provider, the
   * only thing read from the activity component.
   */
  public final Provider scanCardPresenterFactory;

  public final Provider storageFactory;

  public final Provider dateFormatterFactory;

  public final Provider threatsRepository;

  public final Provider appSchedulers;

  public final AppComponent component;

  public LastScanCardViewControllerInjector(AppComponent component,
      AvActivityComponent dashboardActivityComponent) {
    this.component = component;
    // Built first because scanResultsFactory and threatsRepository below both take it;
    // DoubleCheck.provider caches its first get().
    this.appSchedulers = DoubleCheck.provider(new SystemServiceProvider(component.scanRecordCleanupProvider, 17
    ));
    // A local only: it is used to build threatsRepository and is not kept as a field.
    Provider scanResultsFactory = DoubleCheck.provider(LastScanAppsUseCaseFactory.create(
      component.scanRecordCleanupProvider,
      appSchedulers));
    // Depends on both providers above, so these three assignments must stay in this order.
    this.threatsRepository = DoubleCheck.provider(ScanFactory.create(
        component.scanRecordCleanupProvider,
      appSchedulers,
      scanResultsFactory,
        component.scanUseCaseProvider));
    // Must be set before scanCardPresenterFactory, which takes it as an input.
    this.storageFactory = DoubleCheck.provider(SystemServiceProvider.ofSource(component.threatRecordRepositoryProvider));
    SystemServiceProvider defaultProvider = SystemServiceProvider.ofDefaultSource();
    this.scanCardPresenterFactory = DoubleCheck.provider(new app.delete.SwitchingProvider(
        dashboardActivityComponent.activityProvider,
        component.packageInfoFactory,
        component.threatListProvider,
      storageFactory,
        defaultProvider,
        component.appSchedulersProvider, 0));
    // Its get() result is cast to NativeAdsRepository when the presenter is built.
    this.dateFormatterFactory = DoubleCheck.provider(NativeAdsRepositoryFactory.create(
        component.userRepository,
        FallbackProviders.fallbackScheduler));
  }

  private LastScanCardViewController injectLastScanCardViewController(
      LastScanCardViewController instance) {
    // The argument is evaluated first, so the presenter already has its schedulers and UCR
    // dispatcher when the view receives it. Each threat handler calls eventBusProvider.get() (the Moshi) and
    // ucrProvider.get() on its own, so whether the handlers share instances is up to those
    // providers.
    ViewInjector.injectPresenter(instance, injectScanResultsPresenter(new ThreatStateTransformer(
        (LastScanRepository) threatsRepository.get(),
        new ThreatOperations(
            (ThreatResolver) scanCardPresenterFactory.get(), 
            new DeleteThreatsHandler((Moshi) this.component.eventBusProvider.get(), (UcrDispatcher) this.component.ucrProvider.get()),
            new UnIgnoreThreatsHandler((Moshi) this.component.eventBusProvider.get(), (UcrDispatcher) this.component.ucrProvider.get()),
            new IgnoreThreatsHandler((Moshi) this.component.eventBusProvider.get(), (UcrDispatcher) this.component.ucrProvider.get())),
        (NativeAdsRepository) dateFormatterFactory.get())));
    // Fetched from the component separately from the presenter's schedulers and UCR.
    ViewInjector.injectAppSchedulers(instance, (Schedulers2) this.component.appSchedulersProvider.get());
    ViewInjector.injectUcr(instance, (UcrDispatcher) this.component.ucrProvider.get());
    ThemeInjector.injectThemeDelegate(instance, AppComponent.provideSchedulerInjector(this.component));
    // A new DayTimeFormatter with a new context is made on each inject call, unlike the cached
    // providers.
    DateFormatInjector.injectDateTimeFormatter(instance, new DayTimeFormatter(SystemServiceProvider.createContext(this.component.application)));
    return instance;
  }

  /**
   * Adds schedulers and UCR to the new presenter and returns it, so the call can nest inside
   * injectPresenter.
   */
  private ThreatStateTransformer injectScanResultsPresenter(
      ThreatStateTransformer instance) {
    ScreenInjector.injectAppSchedulers(instance, (Schedulers2) this.component.appSchedulersProvider.get());
    ScreenInjector.injectUcr(instance, (UcrDispatcher) this.component.ucrProvider.get());
    return instance;
  }

  @Override
  public void inject(Object lastScanCardViewController) {
    // Throws ClassCastException if the argument is not a LastScanCardViewController.
    injectLastScanCardViewController((LastScanCardViewController) lastScanCardViewController);
  }
}
