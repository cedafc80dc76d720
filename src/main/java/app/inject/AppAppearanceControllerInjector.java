/*
 * Injects an AppAppearanceController with a UcrDispatcher from the AppComponent and the appearance
 * delegate returned by AppComponent.provideSchedulerInjector. AppAppearanceControllerFactory
 * returns this class for any switchId other than 0.
 */
package app.inject;

import app.appearance.AppAppearanceController;
import app.appearance.AppearanceInjector;
import dagger.android.AndroidInjector;
import app.screen2.UcrInjector;

public final class AppAppearanceControllerInjector implements AndroidInjector {

    public final AppComponent component;

    public AppAppearanceControllerInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        injectAppAppearanceController((AppAppearanceController) instance);
    }

    private AppAppearanceController injectAppAppearanceController(AppAppearanceController instance) {
        // Both values are fetched on each inject call; nothing is held between calls besides the
        // component.
        UcrInjector.injectUcr(instance, (tracking.source.UcrDispatcher) this.component.provideUcrProvider.get());
        AppearanceInjector.injectAppAppearanceDelegate(instance, AppComponent.provideSchedulerInjector(this.component));
        return instance;
    }
}
