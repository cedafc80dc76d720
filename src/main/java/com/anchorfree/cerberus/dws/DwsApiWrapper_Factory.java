/*
 * Creates a fresh DwsApiWrapper on every get(), using whatever its two providers return at that
 * moment. create() builds the factory, and newInstance() builds a wrapper directly without
 * providers.
 */
package com.anchorfree.cerberus.dws;

import javax.inject.Provider;

import app.rx.Schedulers2;

public final class DwsApiWrapper_Factory implements Provider {
  private final Provider apiProvider;

  private final Provider schedulersProvider;

  public DwsApiWrapper_Factory(Provider apiProvider,
      Provider schedulersProvider) {
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public DwsApiWrapper get() {
    // The casts go unchecked at compile time, so a provider that yields the wrong type fails here
    // with a ClassCastException.
    return newInstance((DwsApi) apiProvider.get(), (Schedulers2) schedulersProvider.get());
  }

  public static DwsApiWrapper_Factory create(Provider apiProvider,
      Provider schedulersProvider) {
    return new DwsApiWrapper_Factory(apiProvider, schedulersProvider);
  }

  public static DwsApiWrapper newInstance(DwsApi api, Schedulers2 schedulers) {
    return new DwsApiWrapper(api, schedulers);
  }
}
