package app.scan.ui;

import dagger.android.AndroidInjector;

/**
 * The injector of a ScanResultsController, as its factory returns it.
 */
public interface ScannerBuilder extends AndroidInjector {
}
