package app.filelogger;

import injection.Factory;
import injection.Product2;

/**
 * Redeclares create(Object) from Factory without narrowing its types.
 */
public interface LogEventFactory extends Factory {
    @Override
    Product2 create(Object obj);
}
