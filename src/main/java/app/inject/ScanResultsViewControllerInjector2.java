/*
 * Injects a ScanResultsController. The constructor builds cached providers from the app component
 * and the activity component. inject combines them into a ThreatStateTransformer presenter whose
 * ThreatOperations bundles a resolver with delete, un-ignore and ignore handlers. The view then
 * gets schedulers, the UcrDispatcher, a theme delegate, a ThreatItemsAdapter item factory fed by
 * the view's ThreatActionsListener, and the ad placement provider. The activity component is read
 * only in the constructor, for its activityProvider.
 */
package app.inject;

import analytics.ThreatStateTransformer;
import app.activity.ScreenInjector;
import antivirus.LastScanAppsUseCaseFactory;
import app.android.platform.NativeAdsRepositoryFactory;
import app.android.platform.SystemServiceProvider;
import app.antivirus.threats.DeleteThreatsHandler;
import app.antivirus.threats.IgnoreThreatsHandler;
import app.antivirus.threats.UnIgnoreThreatsHandler;
import app.debugflags.LastScanRepository;
import app.debugflags.ThreatResolver;
import app.delete.SwitchingProvider;
import app.di.ProviderFactory;
import app.features2.NativeAdsRepository;
import app.injection.ThemeInjector;
import app.rx.Schedulers2;
import app.scan.ui.ScanResultsModule;
import app.scan.ui.ScanResultsController;
import app.scan.ui.ScanResultsInjector;
import app.inject2.BaseFactoryContract;
import app.screen.ViewInjector;
import app.threat.operation.ThreatOperations;
import app.threats.ui.ThreatActionsListener;
import app.threats.ui.ThreatItemsAdapter;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import format.ByteFormatter;
import format.RelativeTimeFormatter;
import javax.inject.Provider;
import tracking.source.UcrDispatcher;

public final class ScanResultsViewControllerInjector2 implements BaseFactoryContract {
  public final AppComponent component;

  public final ScanResultsController view;

  /**
   * Reused by scanResultsPresenterProvider both directly and through the nested
   * LastScanAppsUseCaseFactory, so both receive the one cached instance.
   */
  public final Provider scanResultsWorkerProvider;

  public final Provider scanResultsPresenterProvider;

  public final Provider scanResultsPolicyProvider;

  public final Provider scanResultsInteractorProvider;

  public final Provider scanResultsSchedulerProvider;

  public final Provider scanResultsFactoryProvider;

  /**
   * Fields are assigned in dependency order: scanResultsWorkerProvider precedes the presenter
   * provider that captures it, and scanResultsPolicyProvider precedes the interactor provider.
   */
  public ScanResultsViewControllerInjector2(AppComponent component, AvActivityComponent activityComponent, ScanResultsController view) {
    this.component = component;
    this.view = view;
    scanResultsWorkerProvider = DoubleCheck.provider(new SystemServiceProvider(component.scanRecordCleanupFactory, 17));
    scanResultsPresenterProvider = DoubleCheck.provider(ScanFactory.create(component.scanRecordCleanupFactory, scanResultsWorkerProvider, DoubleCheck.provider(LastScanAppsUseCaseFactory.create(component.scanRecordCleanupFactory, scanResultsWorkerProvider)), component.scanUseCaseProvider));
    scanResultsPolicyProvider = DoubleCheck.provider(SystemServiceProvider.ofSource(component.threatRecordRepositoryProvider));
    scanResultsInteractorProvider = DoubleCheck.provider(SwitchingProvider.create(activityComponent.activityProvider, component.packageInfoFactory, component.threatListProvider, scanResultsPolicyProvider, SystemServiceProvider.ofDefaultSource(), component.appSchedulersProvider));
    // Supplies the NativeAdsRepository handed to the presenter.
    scanResultsSchedulerProvider = DoubleCheck.provider(NativeAdsRepositoryFactory.create(component.userRepository, FallbackProviders.fallbackScheduler));
    // Supplies the ByteFormatter used by ThreatItemsAdapter.
    scanResultsFactoryProvider = DoubleCheck.provider(new ProviderFactory(component.appContextHolder, 19));
  }

  private ThreatStateTransformer injectScanResultsPresenter(ThreatStateTransformer instance) {
    ScreenInjector.injectAppSchedulers(instance, (Schedulers2) component.appSchedulersProvider.get());
    ScreenInjector.injectUcr(instance, (UcrDispatcher) component.firebaseProvider.get());
    return instance;
  }

  private ScanResultsController injectScanResultsViewController(ScanResultsController instance) {
    // Each of the three threat handlers gets its own eventBusProvider and firebaseProvider lookup,
    // cast to Moshi and UcrDispatcher, so any sharing between them depends on those component
    // providers. A new presenter and a new ThreatOperations are built on every inject, while the
    // DoubleCheck-backed values repeat.
    ViewInjector.injectPresenter(instance, injectScanResultsPresenter(new ThreatStateTransformer((LastScanRepository) scanResultsPresenterProvider.get(), new ThreatOperations((ThreatResolver) scanResultsInteractorProvider.get(), new DeleteThreatsHandler((com.squareup.moshi.Moshi) component.eventBusProvider.get(), (UcrDispatcher) component.firebaseProvider.get()), new UnIgnoreThreatsHandler((com.squareup.moshi.Moshi) component.eventBusProvider.get(), (UcrDispatcher) component.firebaseProvider.get()), new IgnoreThreatsHandler((com.squareup.moshi.Moshi) component.eventBusProvider.get(), (UcrDispatcher) component.firebaseProvider.get())), (NativeAdsRepository) scanResultsSchedulerProvider.get())));
    ViewInjector.injectAppSchedulers(instance, (Schedulers2) component.appSchedulersProvider.get());
    ViewInjector.injectUcr(instance, (UcrDispatcher) component.firebaseProvider.get());
    ThemeInjector.injectThemeDelegate(instance, AppComponent.provideSchedulerInjector(component));
    // The listener comes from the constructor's view. If it is null, checkNotNullFromProvides
    // throws NullPointerException before the item factory is set.
    ThreatActionsListener threatActions = ScanResultsModule.threatResultsInteractions$ultraav(view);
    Preconditions.checkNotNullFromProvides(threatActions);
    // The RelativeTimeFormatter is rebuilt on each call, from a context derived from
    // component.application.
    ScanResultsInjector.injectItemFactory(instance, new ThreatItemsAdapter(threatActions, (ByteFormatter) scanResultsFactoryProvider.get(), new RelativeTimeFormatter(SystemServiceProvider.createContext(component.application))));
    ScanResultsInjector.injectAdPlacementProvider(instance, AppComponent.adProvider(component));
    return instance;
  }

  @Override
  public void inject(Object instance) {
    injectScanResultsViewController((ScanResultsController) instance);
  }
}
