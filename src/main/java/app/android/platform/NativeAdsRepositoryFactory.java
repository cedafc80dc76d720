package app.android.platform;

import app.features2.NativeAdsProvider;
import app.features2.NativeAdsRepository;
import com.google.common.base.Optional;
import javax.inject.Provider;

/**
 * Factory of the native-ads repository of the threat screens: the module's implementation when
 * the optional binding is present, else its empty one.
 */
public final class NativeAdsRepositoryFactory implements Provider<NativeAdsRepository> {
    public final NativeAdsProvider module;
    public final Provider implementation;

    public NativeAdsRepositoryFactory(NativeAdsProvider module, Provider implementation) {
        this.module = module;
        this.implementation = implementation;
    }

    public static NativeAdsRepositoryFactory create(NativeAdsProvider module, Provider implementation) {
        return new NativeAdsRepositoryFactory(module, implementation);
    }

    @Override
    public NativeAdsRepository get() {
        NativeAdsRepository repository = module.provideImplementation((Optional) implementation.get());
        dagger.internal.Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
