package app.update;

import app.inject.Factory;
import app.inject.Product2;

public abstract class AppUpdateFactory implements Factory {
    /**
     * Narrows the return type to Product2; subclasses decide how the argument is used.
     */
    @Override // app.inject.Factory
    public abstract Product2 create(Object obj);
}
