/*
 * Routes a single Provider.get() to one of three module methods chosen by an int fixed at
 * construction: 0 and 1 call HermesModule for the current-location repository and the Hermes GPR
 * config, and any other value calls LoggingModule for an HttpLoggingInterceptor. Each result is
 * checked for null before it is returned.
 */
package app.inject;

import app.features.ServerLocationRepository;
import com.anchorfree.hermes.data.dto.HermesGprProviderConfig;
import network.LoggingModule;
import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;

public final class SwitchingProvider2 implements Provider {

  public final int switchId;

  public final Object delegate;

  /**
   * delegate must match selector: a HermesModule for 0 and 1, and a LoggingModule for any other
   * value. Otherwise get() throws ClassCastException.
   */
  public SwitchingProvider2(Object source, int selector) {
    switchId = selector;
    delegate = source;
  }

  @Override
  public final Object get() {
    // No result is kept: each get() calls the module method again.
    switch (switchId) {
      case 0:
        {
          ServerLocationRepository repository = ((HermesModule) this.delegate)
                  .provideCurrentLocationRepository();
          // A null from the module throws NullPointerException here instead of reaching the
          // caller.
          dagger.internal.Preconditions.checkNotNullFromProvides(repository);
          return repository;
        }
      case 1:
        {
          HermesGprProviderConfig config = ((HermesModule) this.delegate)
                  .providesHermesGprConfig();
          dagger.internal.Preconditions.checkNotNullFromProvides(config);
          return config;
        }
      default:
        {
          HttpLoggingInterceptor interceptor = ((LoggingModule) this.delegate)
                  .provideLoggingInterceptor();
          dagger.internal.Preconditions.checkNotNullFromProvides(interceptor);
          return interceptor;
        }
    }
  }
}
