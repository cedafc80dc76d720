package app.inject;

import dagger.internal.SetFactory;
import java.util.List;
import javax.inject.Provider;

/**
 * Builds dagger's SetFactory (whose constructor is private) from the lists of element providers
 * and collection providers that the component assembles.
 */
final class SetFactories {
    private SetFactories() {
    }

    static SetFactory of(List providers, List collectionProviders) {
        SetFactory.Builder builder = SetFactory.builder(providers.size(), collectionProviders.size());
        for (Object provider : providers) {
            builder.addProvider((Provider) provider);
        }
        for (Object provider : collectionProviders) {
            builder.addCollectionProvider((Provider) provider);
        }
        return builder.build();
    }
}
