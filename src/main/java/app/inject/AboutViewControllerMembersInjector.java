package app.inject;

import about.AboutController;
import dagger.MembersInjector;
import app.screen2.UcrInjector;

/**
 * Sets only the Ucr dependency on an AboutController.
 */
public final class AboutViewControllerMembersInjector implements MembersInjector {

    public final AppComponent component;

    public AboutViewControllerMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void injectMembers(Object instance) {
        // Throws ClassCastException for any other type.
        injectAboutViewController((AboutController) instance);
    }

    /**
     * Returns the same instance; injectMembers ignores it.
     */
    private AboutController injectAboutViewController(AboutController instance) {
        UcrInjector.injectUcr(instance, this.component.provideUcrProvider.get());
        return instance;
    }
}
