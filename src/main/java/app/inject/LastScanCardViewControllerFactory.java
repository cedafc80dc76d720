/*
 * Picks the injector for a LastScanCardViewController. Unlike the factories that keep only the
 * component, it also keeps the activity-level creator, because both injectors it builds take one.
 * Constructing with AvActivityComponent sets switchId 1; BlockedActivityComponent sets 0. Each
 * create call returns a new injector.
 */
package app.inject;

import app.antivirus.dashboard.LastScanCardFactoryBase;
import app.antivirus.dashboard.LastScanCardMembersInjector;
import app.antivirus.dashboard.LastScanCardViewController;
import dagger.android.AndroidInjector;

public final class LastScanCardViewControllerFactory extends LastScanCardFactoryBase {

    public int switchId;

    public final AppComponent component;

    /**
     * Cast according to switchId when an injector is made; with the three-argument constructor, a
     * creator whose type does not match, such as switchId 0 with an AvActivityComponent, makes
     * createInjector throw ClassCastException.
     */
    public final AndroidInjector creator;

    public LastScanCardViewControllerFactory(AppComponent component, AvActivityComponent creator) {
        this(component, creator, 1);
    }

    public LastScanCardViewControllerFactory(AppComponent component, BlockedActivityComponent creator) {
        this(component, creator, 0);
    }

    public LastScanCardViewControllerFactory(AppComponent component, AndroidInjector creator, int switchId) {
        this.switchId = switchId;
        this.component = component;
        this.creator = creator;
    }

    /**
     * Value 0 builds LastScanCardViewControllerMembersInjector with the BlockedActivityComponent;
     * any other value builds LastScanCardViewControllerInjector with the AvActivityComponent.
     */
    public final LastScanCardMembersInjector createInjector(LastScanCardViewController instance) {
        switch (switchId) {
            case 0:
                return new LastScanCardViewControllerMembersInjector(component, (BlockedActivityComponent) creator);
            default:
                return new LastScanCardViewControllerInjector(component, (AvActivityComponent) creator);
        }
    }

    @Override
    public final AndroidInjector create(Object instance) {
        return createInjector((LastScanCardViewController) instance);
    }
}
