/*
 * Injects a SettingsScreenController with a SafeBrowsingSettingsViewModel presenter and
 * settings-specific helpers. The constructor turns the component, a SeenFeaturesProvider and the
 * view into DoubleCheck-cached providers, so repeated inject calls share their objects. inject
 * then builds a new presenter from eight dependencies and injects its schedulers and
 * UcrDispatcher. It gives the view the base services and theme delegate, and finally adds a
 * SettingsItemFactory and an AuthorizationGate keyed by the view's screen name.
 */
package app.inject;

import android.content.res.Resources;
import app.SwitchingProvider;
import app.activity.ScreenInjector;
import app.android.platform.AndroidCoreModule;
import app.prefs.AppearanceModule;
import app.appsflyer.ServiceProviderFactory;
import safebrowsing.SafeBrowsingToggle;
import app.debugflags.IgnoredThreatsSource;
import app.di.ProviderFactory;
import app.features.SeenFeaturesProvider;
import app.features.SeenFeaturesRepository;
import app.features2.RequiredStepRepository;
import app.injection.ThemeInjector;
import app.model2.ScreenPresenter;
import app.model2.SettingsInjector;
import app.model2.SettingsItemFactory;
import app.model2.SettingsScreenController;
import app.prefs.AppearanceProvider;
import app.prefs.SafeBrowsingSettings;
import app.profilemenu.AuthorizationGate;
import app.rx.Schedulers2;
import app.safebrowsing.PermissionsProvider;
import app.safebrowsing.SafeBrowsingAvailability;
import app.safebrowsing3.SafeBrowsingSettingsViewModel;
import app.screen.ViewInjector;
import app.model2.RouterHelper;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import safebrowsing2.Factories;
import tracking.source.UcrDispatcher;

public final class SettingsViewControllerInjector implements ScreenPresenter {
  public final AppComponent component;

  public final SettingsScreenController view;

  public final Provider settingsPresenterProvider;

  public final Provider settingsConfigProvider;

  public final Provider settingsRepositoryProvider;

  public final Provider settingsThemeProvider;

  public final Provider settingsDeviceProvider;

  public final Provider settingsAdProvider;

  public final ProviderFactory settingsAuthDirectorFactory;

  /**
   * Assignment order follows dependencies: settingsRepositoryProvider captures
   * settingsConfigProvider and settingsPresenterProvider, so both are assigned first.
   */
  public SettingsViewControllerInjector(AppComponent component, SeenFeaturesProvider seenFeaturesProvider, SettingsScreenController view) {
    this.component = component;
    this.view = view;
    // The same cached object feeds the repository provider and the presenter's PermissionsProvider
    // argument.
    settingsPresenterProvider = DoubleCheck.provider(SwitchingProvider.create(component.appContextHolder, component.activityCallbacksProvider));
    // Cached once, then reached two ways: directly as the presenter's SafeBrowsingToggle argument,
    // and inside settingsRepositoryProvider.
    settingsConfigProvider = DoubleCheck.provider(Factories.PRIMARY);
    settingsRepositoryProvider = DoubleCheck.provider(ServiceProviderFactory.create(component.keyValueStorageProvider, settingsConfigProvider, settingsPresenterProvider));
    settingsThemeProvider = DoubleCheck.provider(ProviderConstants.SEVENTH_KEY);
    // Draws on the SeenFeaturesProvider passed to the constructor, the only constructor argument
    // besides the component and the view.
    settingsDeviceProvider = DoubleCheck.provider(new ModuleFactory(seenFeaturesProvider, new SwitchingProvider3(component.scanScheduleProvider), 7));
    settingsAdProvider = DoubleCheck.provider(ProviderFactory.create(component.requiredStepsProvider));
    // Left unwrapped and passed as a factory to AuthorizationGate together with the screen name.
    settingsAuthDirectorFactory = new ProviderFactory(InstanceFactory.create(view), 29);
  }

  @Override
  public void inject(Object instance) {
    injectSettingsViewController((SettingsScreenController) instance);
  }

  private SafeBrowsingSettingsViewModel injectSettingsPresenter(SafeBrowsingSettingsViewModel instance) {
    ScreenInjector.injectAppSchedulers(instance, (Schedulers2) component.appSchedulersProvider.get());
    ScreenInjector.injectUcr(instance, (UcrDispatcher) component.firebaseProvider.get());
    return instance;
  }

  private SettingsScreenController injectSettingsViewController(SettingsScreenController instance) {
    // The casts fix each provider's expected type, so a provider supplying a different type fails
    // here with ClassCastException.
    ViewInjector.injectPresenter(instance, injectSettingsPresenter(new SafeBrowsingSettingsViewModel((PermissionsProvider) settingsPresenterProvider.get(), (SafeBrowsingSettings) settingsRepositoryProvider.get(), (SafeBrowsingAvailability) settingsThemeProvider.get(), (SeenFeaturesRepository) settingsDeviceProvider.get(), (IgnoredThreatsSource) component.threatListProvider.get(), (SafeBrowsingToggle) settingsConfigProvider.get(), (RequiredStepRepository) settingsAdProvider.get(), (AppearanceProvider) component.appAppearanceStorageProvider.get())));
    ViewInjector.injectAppSchedulers(instance, (Schedulers2) component.appSchedulersProvider.get());
    ViewInjector.injectUcr(instance, (UcrDispatcher) component.firebaseProvider.get());
    ThemeInjector.injectThemeDelegate(instance, AppComponent.provideSchedulerInjector(component));
    // Resources are null-checked with checkNotNullFromProvides, but the screen name is not. The
    // name is looked up again for the auth gate rather than reused.
    String screenName = RouterHelper.INSTANCE.screenName$ultraav(view);
    Resources resources = AndroidCoreModule.INSTANCE.resources(component.application);
    Preconditions.checkNotNullFromProvides(resources);
    SettingsInjector.injectSettingsItemFactory(instance, new SettingsItemFactory(screenName, resources));
    SettingsInjector.injectAuthDirector(instance, new AuthorizationGate(settingsAuthDirectorFactory, RouterHelper.INSTANCE.screenName$ultraav(view)));
    return instance;
  }
}
