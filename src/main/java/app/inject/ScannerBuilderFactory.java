/*
 * Creates the scan-results injector for a ScanResultsController. The id set by the constructor
 * overload decides the parent type. Id 0 with a BlockedActivityComponent builds
 * ScanResultsViewControllerInjector, and any other id with an AvActivityComponent builds
 * ScanResultsViewControllerInjector2. Both injectors also receive the controller itself.
 */
package app.inject;

import app.scan.ui.ScanResultsController;
import app.inject2.BaseFactoryContract;
import app.scan.ui.ScannerFactory;
import dagger.android.AndroidInjector;

public final class ScannerBuilderFactory extends ScannerFactory {
    public int id;

    public final AppComponent component;

    /**
     * createBuilder casts this to the type the id implies. Mismatching the two through the
     * three-argument constructor throws ClassCastException.
     */
    public final AndroidInjector parentComponent;

    public ScannerBuilderFactory(AppComponent component, AvActivityComponent component2) {
        this(component, component2, 1);
    }

    public ScannerBuilderFactory(AppComponent component, BlockedActivityComponent component2) {
        this(component, component2, 0);
    }

    public ScannerBuilderFactory(AppComponent component, AndroidInjector component2, int id) {
        this.id = id;
        this.component = component;
        this.parentComponent = component2;
    }

    public final BaseFactoryContract createBuilder(ScanResultsController scanResultsController) {
        int i = this.id;
        AppComponent appComponent = this.component;
        AndroidInjector parent = this.parentComponent;
        switch (i) {
            case 0:
                // A null controller raises NullPointerException before any injector is created.
                scanResultsController.getClass();
                return new ScanResultsViewControllerInjector(appComponent, (BlockedActivityComponent) parent, scanResultsController);
            default:
                scanResultsController.getClass();
                return new ScanResultsViewControllerInjector2(appComponent, (AvActivityComponent) parent, scanResultsController);
        }
    }

    @Override
    public final AndroidInjector create( Object obj) {
        int i = this.id;
        Object createBuilder = null;
        switch (i) {
            case 0:
                // Both branches make the same call. An argument that is not a
                // ScanResultsController fails the cast.
                createBuilder = createBuilder((ScanResultsController) obj);
                break;
            default:
                createBuilder = createBuilder((ScanResultsController) obj);
                break;
        }
        return (AndroidInjector) createBuilder;
    }
}
