package app.debug;

import factory.Factory;
import factory.Product2;

public abstract class FactoryBase implements Factory {
    /**
     * Redeclared abstract so every subclass must supply create itself.
     */
    @Override // factory.Factory
    public abstract Product2 create(Object obj);
}
