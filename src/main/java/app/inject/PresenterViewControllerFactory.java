/*
 * Returns the injector for a ProfileDetailsController, choosing by switchId, which the constructor
 * overload sets to 1 for an AvActivityComponent and 0 for a BlockedActivityComponent. Both
 * possible injectors receive the controller being injected along with the component.
 */
package app.inject;

import account.profile.AbstractEventFactory;
import account.profile.EventBinding;
import account.profile.ProfileDetailsController;
import dagger.android.AndroidInjector;

public final class PresenterViewControllerFactory extends AbstractEventFactory {

    public int switchId;

    public final AppComponent component;

    public PresenterViewControllerFactory(AppComponent component, AvActivityComponent creator) {
        this(component, creator, 1);
    }

    public PresenterViewControllerFactory(AppComponent component, BlockedActivityComponent creator) {
        this(component, creator, 0);
    }

    public PresenterViewControllerFactory(AppComponent component, AndroidInjector creator, int switchId) {
        this.switchId = switchId;
        this.component = component;
    }

    /**
     * Value 0 yields ProfileDetailsInjector and any other value ProfileDetailsViewInjector; a new
     * injector is made on each call.
     */
    public final EventBinding createInjector(ProfileDetailsController instance) {
        switch (switchId) {
            case 0:
                return new ProfileDetailsInjector(component,instance);
            default:
                return new ProfileDetailsViewInjector(component,instance);
        }
    }

    @Override
    public final AndroidInjector create(Object instance) {
        return createInjector((ProfileDetailsController) instance);
    }
}
