/*
 * Chooses which trusted-sites injector to build for a NorneZoController, based on the activity
 * component that created the factory. Id 0, set for a BlockedActivityComponent, gives a
 * NorneZoSubcomponent. Any other id gives a NorneZoComponent.
 */
package app.inject;

import app.inject2.BaseFactory;
import app.inject2.BaseFactoryContract;
import app.nornezo.NorneZoController;
import dagger.android.AndroidInjector;

public final class NorneZoBuilderFactory extends BaseFactory {
    /**
     * 0 when built for BlockedActivityComponent and 1 for AvActivityComponent. Any nonzero value
     * behaves like 1.
     */
    public int id;

    public final AppComponent component;

    public NorneZoBuilderFactory(AppComponent component, AvActivityComponent component2) {
        this(component, component2, 1);
    }

    public NorneZoBuilderFactory(AppComponent component, BlockedActivityComponent component2) {
        this(component, component2, 0);
    }

    /**
     * Keeps only the id and the application component. The parent injector argument is not stored.
     */
    public NorneZoBuilderFactory(AppComponent component, AndroidInjector component2, int id) {
        this.id = id;
        this.component = component;
    }

    public final BaseFactoryContract createBuilder(NorneZoController controller) {
        int i = this.id;
        AppComponent appComponent = this.component;
        switch (i) {
            case 0:
                // getClass() throws NullPointerException for a null controller before anything is
                // built.
                controller.getClass();
                return new NorneZoSubcomponent(appComponent, controller);
            default:
                controller.getClass();
                return new NorneZoComponent(appComponent, controller);
        }
    }

    @Override
    public final AndroidInjector create( Object obj) {
        // obj must be a NorneZoViewController, otherwise ClassCastException. Both branches
        // end in the same call.
        int i = this.id;
        Object createBuilder = null;
        switch (i) {
            case 0:
                createBuilder = createBuilder((NorneZoController) obj);
                break;
            default:
                createBuilder = createBuilder((NorneZoController) obj);
                break;
        }
        return (AndroidInjector) createBuilder;
    }
}
