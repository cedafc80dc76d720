/*
 * Injects a SafeBrowsingPromoController with the app component's UCR dispatcher and a safe
 * browsing settings object. The settings come from a memoized provider built in the constructor
 * from the app's key-value storage, a settings source, and a switching provider over the app
 * context and activity callbacks.
 */
package app.inject;

import app.SwitchingProvider;
import app.appsflyer.ServiceProviderFactory;
import app.prefs.SafeBrowsingSettings;
import app.provider.ProviderComponentAlt;
import app.provider.SafeBrowsingInjector;
import app.provider.SafeBrowsingPromoController;
import app.screen2.UcrInjector;
import safebrowsing2.Factories;
import tracking.source.UcrDispatcher;
import dagger.internal.DoubleCheck;

public final class SafeBrowsingPromoMembersInjector implements ProviderComponentAlt {
    public final AppComponent component;
    public final javax.inject.Provider safeBrowsingSettingsProvider;
    public final javax.inject.Provider settingsProvider;

    public SafeBrowsingPromoMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
        // Assigned before safeBrowsingSettingsProvider because that provider is built from it;
        // reversing the two steps would pass null.
        this.settingsProvider = DoubleCheck.provider(Factories.PRIMARY);
        javax.inject.Provider switchingProvider = DoubleCheck.provider(SwitchingProvider.create(appComponent.appContextHolder, appComponent.activityCallbacksProvider));
        this.safeBrowsingSettingsProvider = DoubleCheck.provider(ServiceProviderFactory.create(appComponent.keyValueStorageProvider, this.settingsProvider, switchingProvider));
    }

    private SafeBrowsingPromoController injectSafeBrowsingPromoController(SafeBrowsingPromoController safeBrowsingPromoController) {
        UcrInjector.injectUcr(safeBrowsingPromoController, (UcrDispatcher)this.component.firebaseProvider.get());
        SafeBrowsingInjector.injectSafeBrowsingSettings(safeBrowsingPromoController, (SafeBrowsingSettings)this.safeBrowsingSettingsProvider.get());
        return safeBrowsingPromoController;
    }

    @Override
    public final void inject(Object safeBrowsingPromoController) {
        this.injectSafeBrowsingPromoController((SafeBrowsingPromoController)safeBrowsingPromoController);
    }
}
