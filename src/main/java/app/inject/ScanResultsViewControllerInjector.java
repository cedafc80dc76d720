/*
 * Injects a ScanResultsController with a ThreatStateTransformer presenter, schedulers, a
 * UcrDispatcher, a theme delegate, a ThreatItemsAdapter and an ad placement provider. The
 * constructor stores the controller it is built for and caches six provider fields with
 * DoubleCheck. Scan-record sources feed the last-scan repository, the activity's provider and the
 * threat sources feed the threat resolver, and the rest supply native ads and a byte formatter. At
 * injection these are combined into ThreatOperations with three threat handlers, and the stored
 * controller supplies the ThreatActionsListener for the adapter.
 */
package app.inject;

import android.content.Context;
import app.delete.SwitchingProvider;
import app.di.ProviderFactory;
import app.features2.NativeAdsRepository;
import format.ByteFormatter;
import format.RelativeTimeFormatter;
import antivirus.LastScanAppsUseCaseFactory;
import app.android.platform.NativeAdsRepositoryFactory;
import app.android.platform.SystemServiceProvider;
import app.activity.ScreenInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import app.rx.Schedulers2;
import analytics.ThreatStateTransformer;
import app.debugflags.LastScanRepository;
import app.debugflags.ThreatResolver;
import app.scan.ui.ScanResultsModule;
import app.scan.ui.ScanResultsController;
import app.scan.ui.ScanResultsInjector;
import app.inject2.BaseFactoryContract;
import app.injection.ThemeInjector;
import app.antivirus.threats.DeleteThreatsHandler;
import app.antivirus.threats.IgnoreThreatsHandler;
import app.antivirus.threats.UnIgnoreThreatsHandler;
import app.threat.operation.ThreatOperations;
import app.threats.ui.ThreatActionsListener;
import app.threats.ui.ThreatItemsAdapter;
import tracking.source.UcrDispatcher;

public final class ScanResultsViewControllerInjector implements BaseFactoryContract {
   public final AppComponent component;
   public final ScanResultsController controller;
   public final Provider scanSourceProvider;
   public final Provider scanResultsPresenterProvider;
   public final Provider threatSourceProvider;
   public final Provider scanResultsInteractorProvider;
   public final Provider scanResultsRepositoryProvider;
   public final Provider adLoaderProvider;

   public ScanResultsViewControllerInjector(AppComponent component, BlockedActivityComponent activityComponent, ScanResultsController controller) {
      this.component = component;
      this.controller = controller;
      // SystemServiceProvider case 17 over scanRecordCleanupFactory gives the scan source, which
      // the next two providers share.
      this.scanSourceProvider = DoubleCheck.provider(new SystemServiceProvider(component.scanRecordCleanupFactory, 17));
      // networkProvider is a local cached provider whose only use is as an input to the last-scan
      // repository.
      Provider networkProvider = DoubleCheck.provider(LastScanAppsUseCaseFactory.create(component.scanRecordCleanupFactory, this.scanSourceProvider));
      // ScanFactory.create combines scan records, the scan source, networkProvider and the scan
      // use case into what injection casts to LastScanRepository.
      this.scanResultsPresenterProvider = DoubleCheck.provider(ScanFactory.create(component.scanRecordCleanupFactory, this.scanSourceProvider, networkProvider, component.scanUseCaseProvider));
      this.threatSourceProvider = DoubleCheck.provider(SystemServiceProvider.ofSource(component.threatRecordRepositoryProvider));
      SystemServiceProvider defaultFactory = SystemServiceProvider.ofDefaultSource();
      // Takes activityComponent.activityProvider, so the threat resolver is tied to the activity
      // graph given at construction. The activity component itself is not kept.
      this.scanResultsInteractorProvider = DoubleCheck.provider(SwitchingProvider.create(activityComponent.activityProvider, component.packageInfoFactory, component.threatListProvider, this.threatSourceProvider, defaultFactory, component.appSchedulersProvider));
      InstanceFactory fallback = FallbackProviders.fallbackScheduler;
      // The native-ads repository receives the absent-Optional InstanceFactory as its fallback.
      this.scanResultsRepositoryProvider = DoubleCheck.provider(NativeAdsRepositoryFactory.create(component.userRepository, fallback));
      SystemServiceProvider appContextHolder = component.appContextHolder;
      // ProviderFactory case 19 over the application context holder yields the object cast to
      // ByteFormatter during injection.
      this.adLoaderProvider = DoubleCheck.provider(new ProviderFactory(appContextHolder, 19));
   }

   private ThreatStateTransformer injectScanResultsPresenter(ThreatStateTransformer presenter) {
      ScreenInjector.injectAppSchedulers(presenter, (Schedulers2)this.component.appSchedulersProvider.get());
      ScreenInjector.injectUcr(presenter, (UcrDispatcher)this.component.ucrProvider.get());
      return presenter;
   }

   private ScanResultsController injectScanResultsViewController(ScanResultsController viewController) {
      // The cached providers are read first. Every call then builds new threat handlers and a new
      // ThreatOperations around the same resolver.
      LastScanRepository lastScanRepository = (LastScanRepository)this.scanResultsPresenterProvider.get();
      ThreatResolver threatResolver = (ThreatResolver)this.scanResultsInteractorProvider.get();
      AppComponent component = this.component;
      // Each handler takes its own get from eventBusProvider and ucrProvider; whether those calls
      // return shared instances is decided by the component.
      DeleteThreatsHandler deleteHandler = new DeleteThreatsHandler((com.squareup.moshi.Moshi)component.eventBusProvider.get(), (UcrDispatcher)component.ucrProvider.get());
      UnIgnoreThreatsHandler unIgnoreHandler = new UnIgnoreThreatsHandler((com.squareup.moshi.Moshi)component.eventBusProvider.get(), (UcrDispatcher)component.ucrProvider.get());
      IgnoreThreatsHandler ignoreHandler = new IgnoreThreatsHandler((com.squareup.moshi.Moshi)component.eventBusProvider.get(), (UcrDispatcher)component.ucrProvider.get());
      ThreatOperations operations = new ThreatOperations(threatResolver, deleteHandler, unIgnoreHandler, ignoreHandler);
      NativeAdsRepository nativeAdsRepository = (NativeAdsRepository)this.scanResultsRepositoryProvider.get();
      BaseViewInjector.injectPresenter(viewController, this.injectScanResultsPresenter(new ThreatStateTransformer(lastScanRepository, operations, nativeAdsRepository)));
      BaseViewInjector.injectAppSchedulers(viewController, (Schedulers2)component.appSchedulersProvider.get());
      BaseViewInjector.injectUcr(viewController, (UcrDispatcher)component.ucrProvider.get());
      ThemeInjector.injectThemeDelegate(viewController, AppComponent.provideSchedulerInjector(component));
      // The listener is derived from this.controller, the one passed at construction, not from the
      // instance being injected. checkNotNullFromProvides throws NullPointerException if it is
      // null.
      ThreatActionsListener listener = ScanResultsModule.threatResultsInteractions$ultraav(this.controller);
      dagger.internal.Preconditions.checkNotNullFromProvides(listener);
      ByteFormatter byteFormatter = (ByteFormatter)this.adLoaderProvider.get();
      Context context = SystemServiceProvider.createContext(component.application);
      // A RelativeTimeFormatter is built from the application context on each injection; together
      // with the listener and the byte formatter it forms the adapter.
      RelativeTimeFormatter timeFormatter = new RelativeTimeFormatter(context);
      ScanResultsInjector.injectItemFactory(viewController, new ThreatItemsAdapter(listener, byteFormatter, timeFormatter));
      ScanResultsInjector.injectAdPlacementProvider(viewController, AppComponent.adProvider(component));
      return viewController;
   }

   @Override
   public final void inject(Object instance) {
      this.injectScanResultsViewController((ScanResultsController)instance);
   }
}
