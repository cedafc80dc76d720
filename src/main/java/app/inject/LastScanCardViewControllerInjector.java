package app.inject;

import app.android.platform.ConnectivityChecker_Factory_Provides;
import app.android.platform.NativeAdsRepositoryFactory;
import app.android.platform.SystemServiceProvider;
import app.antivirus.dashboard.DashboardMembersInjector;
import app.antivirus.dashboard.DateTimeFormatterInjector;
import app.antivirus.dashboard.LastScanCardViewController;
import app.antivirus.threats.DeleteThreatsHandler;
import app.antivirus.threats.IgnoreThreatsHandler;
import app.antivirus.threats.UnIgnoreThreatsHandler;
import app.debugflags.LastScanRepository;
import app.debugflags.ThreatResolver;
import app.delete.SwitchingProvider_Factory;
import app.features2.NativeAdsRepository;
import app.injection.ThemeInjector;
import app.rx.Schedulers2;
import app.scans.AuthAccountRepository_Factory;
import app.screen.ViewInjector;
import app.activity.ScreenInjector;
import app.threat.operation.ThreatOperations;
import analytics.ThreatStateTransformer;
import dagger.internal.DoubleCheck;
import com.squareup.moshi.Moshi;
import format.DayTimeFormatter;
import javax.inject.Provider;
import tracking.source.UcrDispatcher;

/**
 * Builds one provider graph per instance and injects LastScanCardViewController with it. Providers
 * made in the constructor are reused by every injectMembers call on this injector.
 */
@SuppressWarnings("all") public final class LastScanCardViewControllerInjector implements DashboardMembersInjector {
  public final Provider scanCardPresenterFactory;

  public final Provider storageFactory;

  public final Provider dateFormatterFactory;

  public final Provider threatsRepository;

  public final Provider appSchedulers;

  public final AppComponent component;

  public LastScanCardViewControllerInjector(AppComponent component,
      AvActivityComponent dashboardActivityComponent) {
    this.component = component;
    // Assigned first because scanResultsFactory and threatsRepository below both take
    // appSchedulers, and a blank final field cannot be read by simple name before it is assigned.
    this.appSchedulers = DoubleCheck.of(SystemServiceProvider.create(component.connectivityProvider
    ));
    // Kept local because its only use is as an input to threatsRepository.
    Provider scanResultsFactory = DoubleCheck.of(ConnectivityChecker_Factory_Provides.create(
      component.wifiProvider,
      appSchedulers));
    this.threatsRepository = DoubleCheck.of(AuthAccountRepository_Factory.create(
        component.wifiProvider,
      appSchedulers,
      scanResultsFactory,
        component.scanManagerProvider));
    this.storageFactory = DoubleCheck.of(SystemServiceProvider.wrap(component.storageProvider));
    SystemServiceProvider defaultProvider = SystemServiceProvider.newInstance();
    // dashboardActivityComponent is read only here, for its activity provider, and is not kept.
    this.scanCardPresenterFactory = DoubleCheck.of(SwitchingProvider_Factory.create(
        dashboardActivityComponent.activityProvider,
        component.dispatcherProvider,
        component.databaseProvider,
      storageFactory,
        defaultProvider,
        component.appSchedulersProvider));
    this.dateFormatterFactory = DoubleCheck.of(NativeAdsRepositoryFactory.create(
        component.userRepository,
        FallbackProviders.fallbackScheduler));
  }

  private LastScanCardViewController injectLastScanCardViewController(
      LastScanCardViewController instance) {
    // The argument is evaluated first, so the presenter already has its schedulers and UCR
    // dispatcher when the view receives it. Each threat handler calls moshiProvider.get() and
    // ucrProvider.get() on its own, so whether the handlers share instances is up to those
    // providers.
    ViewInjector.injectPresenter(instance, injectScanResultsPresenter(new ThreatStateTransformer(
        (LastScanRepository) threatsRepository.get(),
        new ThreatOperations(
            (ThreatResolver) scanCardPresenterFactory.get(), 
            new DeleteThreatsHandler((Moshi) this.component.moshiProvider.get(), (UcrDispatcher) this.component.ucrProvider.get()),
            new UnIgnoreThreatsHandler((Moshi) this.component.moshiProvider.get(), (UcrDispatcher) this.component.ucrProvider.get()),
            new IgnoreThreatsHandler((Moshi) this.component.moshiProvider.get(), (UcrDispatcher) this.component.ucrProvider.get())),
        (NativeAdsRepository) dateFormatterFactory.get())));
    ViewInjector.injectAppSchedulers(instance, (Schedulers2) this.component.appSchedulersProvider.get());
    ViewInjector.injectUcr(instance, (UcrDispatcher) this.component.ucrProvider.get());
    ThemeInjector.injectThemeDelegate(instance, AppComponent.provideSchedulerInjector(this.component));
    // A new DayTimeFormatter is built on every injection.
    DateTimeFormatterInjector.injectDateTimeFormatter(instance, new DayTimeFormatter(SystemServiceProvider.provideContext(this.component.appModule)));
    return instance;
  }

  private ThreatStateTransformer injectScanResultsPresenter(
      ThreatStateTransformer instance) {
    ScreenInjector.injectAppSchedulers(instance, (Schedulers2) this.component.appSchedulersProvider.get());
    ScreenInjector.injectUcr(instance, (UcrDispatcher) this.component.ucrProvider.get());
    return instance;
  }

  /**
   * Any argument that is not a LastScanCardViewController fails the cast with ClassCastException.
   */
  @Override
  public void injectMembers(Object lastScanCardViewController) {
    injectLastScanCardViewController((LastScanCardViewController) lastScanCardViewController);
  }
}
