/*
 * Fills a SafeBrowsingPromoController with a tracking dispatcher from the AppComponent and a
 * SafeBrowsingSettings object built by this injector's own providers.
 */
package app.inject;

import app.SwitchingProvider;
import app.appsflyer.ServiceProviderFactory;
import app.prefs.SafeBrowsingSettings;
import app.provider.ProviderComponentAlt;
import app.provider.SafeBrowsingInjector;
import app.provider.SafeBrowsingPromoController;
import app.screen2.BaseScreenInjector;
import javax.inject.Provider;
import safebrowsing2.Factories;
import dagger.internal.DoubleCheck;
import tracking.source.UcrDispatcher;

public final class SafeBrowsingPromoInjector implements ProviderComponentAlt {
  public final AppComponent component;

  public final Provider safeBrowsingProvider;

  public final Provider safeBrowsingSettingsProvider;

  public SafeBrowsingPromoInjector(AppComponent component) {
    this.component = component;
    // Wrapped in DoubleCheck, so the settings provider below and any later reader get one shared
    // instance.
    this.safeBrowsingProvider = DoubleCheck.provider(Factories.PRIMARY);

    // This provider is memoized as well, so every controller injected through this instance
    // receives the same SafeBrowsingSettings. It is built from key-value storage, the
    // safe-browsing provider and a memoized context-and-callbacks provider.
    this.safeBrowsingSettingsProvider =
            DoubleCheck.provider(ServiceProviderFactory.create(component.keyValueStorageProvider, safeBrowsingProvider, DoubleCheck.provider(SwitchingProvider.create(component.appContextHolder, component.activityCallbacksProvider))));
  }

  private SafeBrowsingPromoController injectSafeBrowsingPromoController(
      SafeBrowsingPromoController instance) {
    AppComponent component = this.component;

    BaseScreenInjector.injectUcr(instance, (UcrDispatcher) component.firebaseProvider.get());
    SafeBrowsingInjector.injectSafeBrowsingSettings(instance, (SafeBrowsingSettings) this.safeBrowsingSettingsProvider.get());
    return instance;
  }

  @Override
  public final void inject(Object instance) {
    injectSafeBrowsingPromoController((SafeBrowsingPromoController) instance);
  }
}
