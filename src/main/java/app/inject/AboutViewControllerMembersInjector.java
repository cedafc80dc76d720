/*
 * Gives an AboutController its UcrDispatcher on each inject call by reading the AppComponent's
 * provideUcrProvider and handing the value to UcrInjector, the same wiring
 * AboutViewControllerInjector does.
 */
package app.inject;

import about.AboutController;
import about.AboutMembersInjector;
import app.screen2.UcrInjector;

public final class AboutViewControllerMembersInjector implements AboutMembersInjector {

    public final AppComponent component;

    public AboutViewControllerMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        injectAboutViewController((AboutController) instance);
    }

    private AboutController injectAboutViewController(AboutController instance) {
        // The provider is read on every injection; this class keeps no dispatcher of its own
        // between calls.
        UcrInjector.injectUcr(instance, (tracking.source.UcrDispatcher) this.component.provideUcrProvider.get());
        return instance;
    }
}
