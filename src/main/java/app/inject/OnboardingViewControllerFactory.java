/*
 * Creates the injector for a CheckInboxFragment. switchId is fixed by the constructor overload: 1
 * with an AvActivityComponent, 0 with a BlockedActivityComponent. create casts its argument to
 * CheckInboxFragment and returns a new CheckInboxViewControllerMembersInjector for 0 or a
 * CheckInboxViewControllerInjector for any other value; both hold only the component.
 */
package app.inject;

import app.checkinbox.CheckInboxFactoryBase;
import app.checkinbox.CheckInboxFragment;
import app.checkinbox.CheckInboxMembersInjector;
import dagger.android.AndroidInjector;

public final class OnboardingViewControllerFactory extends CheckInboxFactoryBase {

    public int switchId;

    public final AppComponent component;

    public OnboardingViewControllerFactory(AppComponent component, AvActivityComponent creator) {
        this(component, creator, 1);
    }

    public OnboardingViewControllerFactory(AppComponent component, BlockedActivityComponent creator) {
        this(component, creator, 0);
    }

    public OnboardingViewControllerFactory(AppComponent component, AndroidInjector creator, int switchId) {
        this.switchId = switchId;
        this.component = component;
    }

    /**
     * The instance argument does not affect the choice; only switchId does.
     */
    public final CheckInboxMembersInjector createInjector(CheckInboxFragment instance) {
        switch (switchId) {
            case 0:
                return new CheckInboxViewControllerMembersInjector(component);
            default:
                return new CheckInboxViewControllerInjector(component);
        }
    }

    @Override
    public final AndroidInjector create(Object instance) {
        return createInjector((CheckInboxFragment) instance);
    }
}
