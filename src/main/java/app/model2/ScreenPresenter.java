package app.model2;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; it only sets presenters apart by type.
 */
public interface ScreenPresenter extends AndroidInjector {

}
