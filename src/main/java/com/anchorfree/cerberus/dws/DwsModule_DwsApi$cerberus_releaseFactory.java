/*
 * Supplies DwsApi objects by passing a service config, a Retrofit builder and a Moshi instance
 * from three providers to a DwsModule's dwsApi method. The static method does the same work
 * without providers, for callers that already hold the arguments.
 */
package com.anchorfree.cerberus.dws;

import dagger.internal.Preconditions;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import app.product.ServiceConfig;

public final class DwsModule_DwsApi$cerberus_releaseFactory implements Provider {
  private final DwsModule module;

  private final Provider cerberusConfigProvider;

  private final Provider builderProvider;

  private final Provider moshiProvider;

  public DwsModule_DwsApi$cerberus_releaseFactory(DwsModule module,
      Provider cerberusConfigProvider, Provider builderProvider,
      Provider moshiProvider) {
    this.module = module;
    this.cerberusConfigProvider = cerberusConfigProvider;
    this.builderProvider = builderProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public DwsApi get() {
    // Nothing is cached here: each get() asks all three providers again and calls the module
    // again. A provider that yields the wrong type fails with a ClassCastException.
    return dwsApi$cerberus_release(module, (ServiceConfig) cerberusConfigProvider.get(),
        (Retrofit.Builder) builderProvider.get(), (Moshi) moshiProvider.get());
  }

  public static DwsModule_DwsApi$cerberus_releaseFactory create(DwsModule module,
      Provider cerberusConfigProvider, Provider builderProvider,
      Provider moshiProvider) {
    return new DwsModule_DwsApi$cerberus_releaseFactory(module, cerberusConfigProvider, builderProvider, moshiProvider);
  }

  public static DwsApi dwsApi$cerberus_release(DwsModule module, ServiceConfig cerberusConfig,
      Retrofit.Builder builder, Moshi moshi) {
    // The same object the module returns is passed to Preconditions.j and then returned.
    DwsApi api = module.dwsApi(cerberusConfig, builder, moshi);
    // Throws if the module returned null, so a null never leaves this factory.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
