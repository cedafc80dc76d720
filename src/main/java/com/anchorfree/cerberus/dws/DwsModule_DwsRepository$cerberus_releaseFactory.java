/*
 * Supplies DwsRepository objects by passing a DwsApiWrapper from one provider to a DwsModule's
 * dwsRepository method on each get().
 */
package com.anchorfree.cerberus.dws;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DwsModule_DwsRepository$cerberus_releaseFactory implements Provider {
  private final DwsModule module;

  private final Provider repositoryProvider;

  public DwsModule_DwsRepository$cerberus_releaseFactory(DwsModule module,
      Provider repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DwsRepository get() {
    // The provider's value is cast, so it must supply a DwsApiWrapper or this call throws a
    // ClassCastException.
    return dwsRepository$cerberus_release(module, (DwsApiWrapper) repositoryProvider.get());
  }

  public static DwsModule_DwsRepository$cerberus_releaseFactory create(DwsModule module,
      Provider repositoryProvider) {
    return new DwsModule_DwsRepository$cerberus_releaseFactory(module, repositoryProvider);
  }

  public static DwsRepository dwsRepository$cerberus_release(DwsModule module,
      DwsApiWrapper repository) {
    // A null from the module makes the following check throw instead of reaching the caller.
    DwsRepository result = module.dwsRepository(repository);
    // The module's result is passed to Preconditions.j and returned as the same object.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
