package app.model2;

import injector.Factory;
import injector.Product2;

/**
 * Narrows Factory so subclasses create a Product2 from a screen.
 */
public abstract class ScreenFactory implements Factory {

    @Override
    public abstract Product2 create(Object screen);
}
