package com.anchorfree.hermes.data.service;

import fk.a_2;

import debug.config.DebugConfigManager;

/**
 * Builds HermesApiWrapper from three providers held for the factory's lifetime.
 */
public final class HermesApiWrapper_Factory implements a_2 {
  private final a_2 apiServiceProvider;

  private final a_2 apiServiceV2Provider;

  private final a_2 debugPreferencesProvider;

  @Override
  public HermesApiWrapper get() {
    // Each call reads all three providers again and returns a new wrapper. The argument order must
    // match the HermesApiWrapper constructor.
    return newInstance((HermesApiService) apiServiceProvider.get(), (HermesApiServiceV2) apiServiceV2Provider.get(),
        (DebugConfigManager) debugPreferencesProvider.get());
  }

  public HermesApiWrapper_Factory(final a_2 apiServiceProvider,
      final a_2 apiServiceV2Provider,
      final a_2 debugPreferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.apiServiceV2Provider = apiServiceV2Provider;
    this.debugPreferencesProvider = debugPreferencesProvider;
  }

  public static HermesApiWrapper_Factory create(
      final a_2 apiServiceProvider,
      final a_2 apiServiceV2Provider,
      final a_2 debugPreferencesProvider) {
    return new HermesApiWrapper_Factory(apiServiceProvider, apiServiceV2Provider, debugPreferencesProvider);
  }

  /**
   * Builds a wrapper straight from ready dependencies, without going through providers.
   */
  public static HermesApiWrapper newInstance(final HermesApiService apiService,
      final HermesApiServiceV2 apiServiceV2, final DebugConfigManager debugPreferences) {
    return new HermesApiWrapper(apiService, apiServiceV2, debugPreferences);
  }
}
