package app.model2;

import injector.Factory;
import injector.Product2;

/**
 * Like ScreenFactory, but it creates from a view object.
 */
public abstract class ViewFactory implements Factory {

    @Override
    public abstract Product2 create(Object view);
}
