package antivirus.scan;

import factory.Factory;
import factory.Product2;

public interface AntivirusWorkerFactory extends Factory {

    /**
     * Narrows the return type to Product2, so Factory.create must declare a supertype of it.
     */
    @Override
    Product2 create(Object obj);
}
