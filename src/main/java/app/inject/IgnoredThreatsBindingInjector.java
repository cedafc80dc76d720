/*
 * Wires an IgnoredThreatsController for the AvActivityComponent path. The constructor builds
 * cached providers once and takes only the activity provider from the AvActivityComponent. Each
 * inject call then creates an IgnoredThreatsEventTransformer presenter from the threat list, a
 * ThreatOperations and a NativeAdsRepository, and gives it schedulers and UCR. It then sets that
 * presenter on the controller together with schedulers, UCR, theme delegate, item factory, adapter
 * and ad provider.
 */
package app.inject;

import adapter.ItemAdapter;
import app.activity.ScreenInjector;
import app.antivirus.threats.DeleteThreatsHandler;
import app.antivirus.threats.IgnoreThreatsHandler;
import app.antivirus.threats.UnIgnoreThreatsHandler;
import app.android.platform.NativeAdsRepositoryFactory;
import app.android.platform.SystemServiceProvider;
import app.debugflags.IgnoredThreatsSource;
import app.debugflags.ThreatResolver;
import app.di.ProviderFactory;
import app.events.core.IgnoredThreatsEventTransformer;
import app.features2.NativeAdsRepository;
import app.injection.ThemeInjector;
import app.rx.Schedulers2;
import app.safebrowsing.ui.IgnoredThreatsComponent;
import app.safebrowsing.ui.IgnoredThreatsController;
import app.safebrowsing.ui.IgnoredThreatsModule;
import app.safebrowsing.ui.ProviderMembersInjector;
import app.screen.ViewInjector;
import app.threat.operation.ThreatOperations;
import app.threats.ui.ThreatActionsListener;
import app.threats.ui.ThreatItemsAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.squareup.moshi.Moshi;
import format.ByteFormatter;
import format.RelativeTimeFormatter;
import javax.inject.Provider;
import tracking.source.UcrDispatcher;

@SuppressWarnings("all") public final class IgnoredThreatsBindingInjector implements IgnoredThreatsComponent {
  public final Provider threatsPresenterFactoryProvider;

  public final Provider threatsPresenterProvider;

  public final Provider url_clipServiceFactoryProvider;

  /**
   * Fixed at construction and used by createThreatsItemFactory. Item interactions therefore come
   * from this controller, not from the one passed to inject.
   */
  public final IgnoredThreatsController threatsView;

  public final Provider adProviderFactoryProvider;

  public final AppComponent component;

  public IgnoredThreatsBindingInjector(AppComponent component,
      AvActivityComponent avActivityComponent, IgnoredThreatsController threatsView) {
    this.component = component;
    this.threatsView = threatsView;
    // DoubleCheck.provider caches its first get() result. This provider and the other three cached
    // ones here each return one object per injector, across all inject calls.
    this.threatsPresenterFactoryProvider = DoubleCheck.provider(SystemServiceProvider.ofSource(component.threatRecordRepositoryProvider));
    SystemServiceProvider defaultProvider = SystemServiceProvider.ofDefaultSource();
    // Takes threatsPresenterFactoryProvider as an input, so it must be assigned after the line
    // above.
    this.threatsPresenterProvider = DoubleCheck.provider(new app.delete.SwitchingProvider(
        avActivityComponent.activityProvider,
        component.packageInfoFactory,
        component.threatListProvider,
        threatsPresenterFactoryProvider,
        defaultProvider,
        component.appSchedulersProvider, 0));
    // Its get() result is cast to NativeAdsRepository when the presenter is built.
    this.url_clipServiceFactoryProvider = DoubleCheck.provider(NativeAdsRepositoryFactory.create(
        component.userRepository,
        FallbackProviders.fallbackScheduler));
    // Its get() result is cast to ByteFormatter for every ThreatItemsAdapter.
    this.adProviderFactoryProvider = DoubleCheck.provider(new ProviderFactory(
        component.appContextHolder,
        19));
  }

  /**
   * Sets schedulers and UCR on the new presenter and returns the same object, so the call can nest
   * inside injectPresenter.
   */
  private IgnoredThreatsEventTransformer injectIgnoredThreatsPresenter(
      IgnoredThreatsEventTransformer instance) {
    ScreenInjector.injectAppSchedulers(instance, (Schedulers2) this.component.appSchedulersProvider.get());
    ScreenInjector.injectUcr(instance, (UcrDispatcher) this.component.ucrProvider.get());
    return instance;
  }

  private IgnoredThreatsController injectIgnoredThreatsViewController(
      IgnoredThreatsController instance) {
    // The presenter receives schedulers and UCR before the view gets it. Each threat handler makes
    // its own get() calls on eventBusProvider (the Moshi) and ucrProvider.
    ViewInjector.injectPresenter(instance, injectIgnoredThreatsPresenter(new IgnoredThreatsEventTransformer(
        (IgnoredThreatsSource) this.component.threatListProvider.get(),
        new ThreatOperations(
            (ThreatResolver) threatsPresenterProvider.get(), 
            new DeleteThreatsHandler((Moshi) this.component.eventBusProvider.get(), (UcrDispatcher) this.component.ucrProvider.get()),
            new UnIgnoreThreatsHandler((Moshi) this.component.eventBusProvider.get(), (UcrDispatcher) this.component.ucrProvider.get()),
            new IgnoreThreatsHandler((Moshi) this.component.eventBusProvider.get(), (UcrDispatcher) this.component.ucrProvider.get())),
        (NativeAdsRepository) url_clipServiceFactoryProvider.get())));
    // The view's schedulers and UCR are fetched from the component separately from the
    // presenter's.
    ViewInjector.injectAppSchedulers(instance, (Schedulers2) this.component.appSchedulersProvider.get());
    ViewInjector.injectUcr(instance, (UcrDispatcher) this.component.ucrProvider.get());
    ThemeInjector.injectThemeDelegate(instance, AppComponent.provideSchedulerInjector(this.component));
    // createThreatsItemFactory runs twice, here and for the adapter. The item factory and the
    // adapter therefore hold distinct ThreatItemsAdapter objects that share only the cached
    // ByteFormatter.
    ProviderMembersInjector.injectItemFactory(instance, createThreatsItemFactory());
    ItemAdapter threatsAdapter = IgnoredThreatsModule.INSTANCE.provideAdapter(createThreatsItemFactory());
    // A null adapter throws NullPointerException, which leaves the adapter and the ad provider
    // unset.
    Preconditions.checkNotNullFromProvides(threatsAdapter);
    ProviderMembersInjector.injectThreatsAdapter(instance, threatsAdapter);
    ProviderMembersInjector.injectAdProvider(instance, AppComponent.adProvider(this.component));
    return instance;
  }

  @Override
  public void inject(Object ignoredThreatsController) {
    injectIgnoredThreatsViewController((IgnoredThreatsController) ignoredThreatsController);
  }

  /**
   * Every call makes a new adapter with a new RelativeTimeFormatter over the application context.
   * A null interactions value throws NullPointerException before the adapter is built.
   */
  public ThreatItemsAdapter createThreatsItemFactory() {
    ThreatActionsListener interactions = IgnoredThreatsModule.INSTANCE.threatResultsInteractions$ultraav(threatsView);
    // interactions passes through Preconditions.j before the adapter receives it.
    Preconditions.checkNotNullFromProvides(interactions);
    return new ThreatItemsAdapter(
        interactions,
        (ByteFormatter) adProviderFactoryProvider.get(), 
        new RelativeTimeFormatter(SystemServiceProvider.createContext(this.component.application)));
  }
}
