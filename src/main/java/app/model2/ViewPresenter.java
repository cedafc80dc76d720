package app.model2;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; it only sets view presenters apart by type.
 */
public interface ViewPresenter extends AndroidInjector {

}
