/*
 * Supplies InfectionRepository instances for dependency injection by taking a DAO from daoProvider
 * and wrapping it in an InfectedDao. create builds the provider, and newInstance does the wrapping
 * directly.
 */
package app.scan2;

import app.infection.InfectionRepository;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AutoConnectRepositoryFactory implements Provider {
  public final Provider daoProvider;

  public AutoConnectRepositoryFactory(Provider daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public final Object get() {
    // Each call makes a fresh daoProvider lookup and a new repository; a provided value that is
    // not an InfectedDaoBase throws ClassCastException.
    return newInstance((InfectedDaoBase) daoProvider.get());
  }

  public static AutoConnectRepositoryFactory create(Provider daoProvider) {
    return new AutoConnectRepositoryFactory(daoProvider);
  }

  public static InfectionRepository newInstance(InfectedDaoBase dao) {
    return new InfectedDao(dao);
  }
}
