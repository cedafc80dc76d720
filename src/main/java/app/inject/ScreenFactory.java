/*
 * Creates the injector for a ResolveThreatController and uses the mode to choose which activity
 * component backs it. Mode 0 comes from the blocked-activity constructor and yields a
 * ResolveThreatInjector. Mode 1 comes from the AvActivity constructor, and any non-zero mode
 * yields a ResolveThreatActivityInjector.
 */
package app.inject;

import app.dispatch.BaseFactory;
import app.dispatch.Product2;
import app.dispatch.ResolveThreatController;

public final class ScreenFactory extends BaseFactory {
    public final AppComponent component;
    public final dagger.android.AndroidInjector factory;
    /**
     * Must match the type of factory: with the three-argument constructor, mode 0 requires a
     * BlockedActivityComponent and any other value requires an AvActivityComponent, or
     * createController fails on the cast.
     */
    public int mode;

    public ScreenFactory(AppComponent appComponent, AvActivityComponent avActivityComponent) {
        this(appComponent, (dagger.android.AndroidInjector)avActivityComponent, 1);
    }

    public ScreenFactory(AppComponent appComponent, BlockedActivityComponent blockedActivityComponent) {
        this(appComponent, (dagger.android.AndroidInjector)blockedActivityComponent, 0);
    }

    public ScreenFactory(AppComponent appComponent, dagger.android.AndroidInjector parent, int n) {
        this.mode = n;
        this.component = appComponent;
        this.factory = parent;
    }

    public final Product2 createController(ResolveThreatController resolveThreatController) {
        int n = this.mode;
        AppComponent appComponent = this.component;
        dagger.android.AndroidInjector parent = this.factory;
        switch (n) {
            case 0:
                // getClass throws NullPointerException for a null controller before any injector
                // is created.
                resolveThreatController.getClass();
                return new ResolveThreatInjector(appComponent, (BlockedActivityComponent)parent);
            default:
                resolveThreatController.getClass();
                return new ResolveThreatActivityInjector(appComponent, (AvActivityComponent)parent);
        }
    }

    @Override
    public final dagger.android.AndroidInjector create(Object object) {
        switch (this.mode) {
            case 0:
                return this.createController((ResolveThreatController)object);
            default:
                return this.createController((ResolveThreatController)object);
        }
    }
}
