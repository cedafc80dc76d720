package account.profile;

import injection.Factory;
import injection.Product2;

/**
 * Redeclares create(Object) as abstract, so subclasses must implement it.
 */
public abstract class AbstractEventFactory implements Factory {
    @Override
    public abstract Product2 create(Object obj);
}
