package app.scan.ui;

import dagger.android.AndroidInjector;

/**
 * Base of the factories that build the injector for a ScanResultsController: create takes the screen and
 * returns its injector.
 */
public abstract class ScannerFactory implements AndroidInjector.Factory {
    @Override
    public abstract AndroidInjector create(Object instance);
}
