package antivirus.scan;

import dagger.android.AndroidInjector.Factory;
import dagger.android.AndroidInjector;

public interface AntivirusWorkerFactory extends Factory {

    /**
     * Narrows the return type to AndroidInjector, so Factory.create must declare a supertype of it.
     */
    @Override
    AndroidInjector create(Object obj);
}
