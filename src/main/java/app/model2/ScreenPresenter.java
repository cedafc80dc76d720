package app.model2;

import injector.Product2;

/**
 * Adds nothing to Product2; it only sets presenters apart by type.
 */
public interface ScreenPresenter extends Product2 {

}
