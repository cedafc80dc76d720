package app.inject;

import app.appearance.AppAppearanceController;
import app.appearance.AppearanceInjector;
import dagger.MembersInjector;
import app.screen2.UcrInjector;

/**
 * Does the same steps as AppAppearanceControllerMembersInjector, Ucr first and then the appearance
 * delegate. The factory uses it for every switchId except 0.
 */
public final class AppAppearanceControllerInjector implements MembersInjector {

    public final AppComponent component;

    public AppAppearanceControllerInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void injectMembers(Object instance) {
        // Throws ClassCastException for any other type.
        injectAppAppearanceController((AppAppearanceController) instance);
    }

    private AppAppearanceController injectAppAppearanceController(AppAppearanceController instance) {
        UcrInjector.injectUcr(instance, this.component.provideUcrProvider.get());
        AppearanceInjector.injectAppAppearanceDelegate(instance, AppComponent.provideSchedulerInjector(this.component));
        return instance;
    }
}
