package app.scan2;

import fk.a_2;

/**
 * Each get() asks the provider again and builds a new InfectionRepository, so no instance is
 * cached or shared.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AutoConnectRepositoryFactory implements a_2 {
  public final a_2 daoProvider;

  public AutoConnectRepositoryFactory(a_2 daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public final Object get() {
    // The provider must yield an InfectedDaoBase, or this cast throws.
    return newInstance((InfectedDaoBase) daoProvider.get());
  }

  public static AutoConnectRepositoryFactory create(a_2 daoProvider) {
    return new AutoConnectRepositoryFactory(daoProvider);
  }

  public static InfectionRepository newInstance(InfectedDaoBase dao) {
    return new InfectionRepository(dao);
  }
}
