/*
 * Creates the injector for a PlaceholderController. Mode 0, set by the blocked-activity
 * constructor, returns a SplashControllerMembersInjector. Mode 1, from the AvActivity constructor,
 * or any non-zero mode returns a SplashControllerInjector. Both injectors take only the app
 * component.
 */
package app.inject;

import app.deeplink.AbstractFactoryBase;
import app.deeplink.PlaceholderController;
import app.deeplink.ProductContract;

public final class SplashSubcomponentFactory extends AbstractFactoryBase {
    public final AppComponent component;
    /**
     * Fixed by the constructor; only zero versus non-zero matters.
     */
    public int mode;

    public SplashSubcomponentFactory(AppComponent appComponent, AvActivityComponent avActivityComponent) {
        this(appComponent, (dagger.android.AndroidInjector)avActivityComponent, 1);
    }

    public SplashSubcomponentFactory(AppComponent appComponent, BlockedActivityComponent blockedActivityComponent) {
        this(appComponent, (dagger.android.AndroidInjector)blockedActivityComponent, 0);
    }

    public SplashSubcomponentFactory(AppComponent appComponent, dagger.android.AndroidInjector parent, int n) {
        this.mode = n;
        this.component = appComponent;
    }

    public final ProductContract createController(PlaceholderController placeholderController) {
        int n = this.mode;
        AppComponent appComponent = this.component;
        switch (n) {
            case 0:
                // getClass rejects a null controller with NullPointerException before an injector
                // is created; the injector itself never receives the controller.
                placeholderController.getClass();
                return new SplashControllerMembersInjector(appComponent);
            default:
                placeholderController.getClass();
                return new SplashControllerInjector(appComponent);
        }
    }

    @Override
    public final dagger.android.AndroidInjector create(Object object) {
        switch (this.mode) {
            case 0:
                return this.createController((PlaceholderController)object);
            default:
                return this.createController((PlaceholderController)object);
        }
    }
}
