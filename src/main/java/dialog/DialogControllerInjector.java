package dialog;

import dagger.android.AndroidInjector;

/**
 * The injector of a DialogController, as its factory returns it.
 */
public interface DialogControllerInjector extends AndroidInjector {
}
