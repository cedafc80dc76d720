/*
 * Chooses the injector for a SiteBlockedScreen. The overload used fixes switchId:
 * AvActivityComponent gives 1, BlockedActivityComponent gives 0. create casts its argument and
 * returns a new SiteBlockedViewControllerMembersInjector for 0 or
 * SiteBlockedViewControllerInjector for any other value, each building its own cached whitelist
 * chain.
 */
package app.inject;

import app.inject2.BaseFactory;
import app.inject2.BaseFactoryContract;
import app.inject2.SiteBlockedScreen;
import dagger.android.AndroidInjector;

public final class SiteBlockedViewControllerFactory extends BaseFactory {

    /**
     * Mutable; create reads its value at each call.
     */
    public int switchId;

    public final AppComponent component;

    public SiteBlockedViewControllerFactory(AppComponent component, AvActivityComponent creator) {
        this(component, creator, 1);
    }

    public SiteBlockedViewControllerFactory(AppComponent component, BlockedActivityComponent creator) {
        this(component, creator, 0);
    }

    public SiteBlockedViewControllerFactory(AppComponent component, AndroidInjector creator, int switchId) {
        this.switchId = switchId;
        this.component = component;
    }

    public final BaseFactoryContract createInjector(SiteBlockedScreen instance) {
        switch (switchId) {
            case 0:
                return new SiteBlockedViewControllerMembersInjector(component);
            default:
                return new SiteBlockedViewControllerInjector(component);
        }
    }

    @Override
    public final AndroidInjector create(Object instance) {
        return createInjector((SiteBlockedScreen) instance);
    }
}
