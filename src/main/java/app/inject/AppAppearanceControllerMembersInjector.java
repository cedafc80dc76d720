/*
 * Sets up an AppAppearanceController: UcrInjector gives it the AppComponent's UcrDispatcher, then
 * AppearanceInjector gives it the delegate from AppComponent.provideSchedulerInjector.
 * AppAppearanceControllerFactory hands out this class when switchId is 0.
 */
package app.inject;

import app.appearance.AppAppearanceController;
import app.appearance.AppearanceInjector;
import dagger.android.AndroidInjector;
import app.screen2.UcrInjector;

public final class AppAppearanceControllerMembersInjector implements AndroidInjector {

    public final AppComponent component;

    public AppAppearanceControllerMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // Any object that is not an AppAppearanceController makes the cast throw
        // ClassCastException.
        injectAppAppearanceController((AppAppearanceController) instance);
    }

    private AppAppearanceController injectAppAppearanceController(AppAppearanceController instance) {
        UcrInjector.injectUcr(instance, (tracking.source.UcrDispatcher) this.component.provideUcrProvider.get());
        AppearanceInjector.injectAppAppearanceDelegate(instance, AppComponent.provideSchedulerInjector(this.component));
        return instance;
    }
}
