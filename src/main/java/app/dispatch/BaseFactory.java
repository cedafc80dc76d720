package app.dispatch;

import factory.Factory;
import factory.Product;

public abstract class BaseFactory implements Factory {
    @Override
    public abstract Product create(Object tags);
}
