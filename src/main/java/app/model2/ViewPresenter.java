package app.model2;

import injector.Product2;

/**
 * Adds nothing to Product2; it only sets view presenters apart by type.
 */
public interface ViewPresenter extends Product2 {

}
