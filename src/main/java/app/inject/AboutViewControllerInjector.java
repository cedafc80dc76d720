/*
 * Injects one dependency into an AboutController: the UcrDispatcher read from the shared
 * AppComponent's provideUcrProvider, set through UcrInjector, with the component as the only state
 * held.
 */
package app.inject;

import about.AboutController;
import about.AboutMembersInjector;
import app.screen2.UcrInjector;

public final class AboutViewControllerInjector implements AboutMembersInjector {
    public final AppComponent component;

    public AboutViewControllerInjector(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.MembersInjector
    public final void inject(Object instance) {
        // The cast throws ClassCastException for any object that is not an AboutController, before
        // any field is set.
        injectAboutViewController((AboutController) instance);
    }

    private AboutController injectAboutViewController(AboutController instance) {
        UcrInjector.injectUcr(instance, (tracking.source.UcrDispatcher) this.component.provideUcrProvider.get());
        return instance;
    }
}
