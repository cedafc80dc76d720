package app.inject;

import app.appearance.AppAppearanceController;
import app.appearance.AppearanceInjector;
import dagger.MembersInjector;
import app.screen2.UcrInjector;

/**
 * Used when switchId is 0. Ucr is set before the appearance delegate.
 */
public final class AppAppearanceControllerMembersInjector implements MembersInjector {

    public final AppComponent component;

    public AppAppearanceControllerMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void injectMembers(Object instance) {
        // Throws ClassCastException if instance is not an AppAppearanceController.
        injectAppAppearanceController((AppAppearanceController) instance);
    }

    private AppAppearanceController injectAppAppearanceController(AppAppearanceController instance) {
        UcrInjector.injectUcr(instance, this.component.provideUcrProvider.get());
        // The delegate comes from AppComponent.provideSchedulerInjector, called again on each
        // injection.
        AppearanceInjector.injectAppAppearanceDelegate(instance, AppComponent.provideSchedulerInjector(this.component));
        return instance;
    }
}
