package app.inject2;

import factory.Factory;
import factory.Product2;

public abstract class BaseFactory implements  Factory {
    /**
     * Narrows the result of Factory.create to Product2.
     */
    @Override
    public abstract Product2 create(Object argument);
}
