/*
 * Builds HermesApiWrapper objects for dependency injection. get() takes one value from each of the
 * three held Providers, casts them to HermesApiService, HermesApiServiceV2 and DebugConfig2, and
 * passes them to newInstance, which calls the HermesApiWrapper constructor. create() is a static
 * alternative to the constructor.
 */
package com.anchorfree.hermes.data.service;

import javax.inject.Provider;

import app.debugconfig.DebugConfig2;

public final class HermesApiWrapper_Factory implements Provider {
  private final Provider apiServiceProvider;

  private final Provider apiServiceV2Provider;

  private final Provider debugPreferencesProvider;

  @Override
  public HermesApiWrapper get() {
    // Each call asks all three Providers again, so whether wrappers share their services depends
    // on those Providers; a Provider that returns the wrong type fails here with a
    // ClassCastException.
    return newInstance((HermesApiService) apiServiceProvider.get(), (HermesApiServiceV2) apiServiceV2Provider.get(),
        (DebugConfig2) debugPreferencesProvider.get());
  }

  public HermesApiWrapper_Factory(final Provider apiServiceProvider,
      final Provider apiServiceV2Provider,
      final Provider debugPreferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.apiServiceV2Provider = apiServiceV2Provider;
    this.debugPreferencesProvider = debugPreferencesProvider;
  }

  public static HermesApiWrapper_Factory create(
      final Provider apiServiceProvider,
      final Provider apiServiceV2Provider,
      final Provider debugPreferencesProvider) {
    return new HermesApiWrapper_Factory(apiServiceProvider, apiServiceV2Provider, debugPreferencesProvider);
  }

  public static HermesApiWrapper newInstance(final HermesApiService apiService,
      final HermesApiServiceV2 apiServiceV2, final DebugConfig2 debugPreferences) {
    return new HermesApiWrapper(apiService, apiServiceV2, debugPreferences);
  }
}
