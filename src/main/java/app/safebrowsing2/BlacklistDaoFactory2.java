/*
 * Provides BlacklistRepository instances for dependency injection, built from a blacklist DAO, a
 * Schedulers2 instance and the Room database. get pulls a value from each of the three providers
 * on every call and passes them to newInstance, so nothing is cached here. create and newInstance
 * are static entry points that build the factory or the repository directly.
 */
package app.safebrowsing2;

import androidx.room.RoomDatabase;

import app.rx.Schedulers2;

import javax.inject.Provider;

public final class BlacklistDaoFactory2 implements Provider<BlacklistRepository> {
  public final Provider<BlacklistDao> daoProvider;

  public final Provider<Schedulers2> dependencyProvider;

  public final Provider<RoomDatabase> databaseProvider;

  public BlacklistDaoFactory2(Provider<BlacklistDao> daoProvider,
      Provider<Schedulers2> dependencyProvider, Provider<RoomDatabase> databaseProvider) {
    this.daoProvider = daoProvider;
    this.dependencyProvider = dependencyProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BlacklistRepository get() {
    // Whether each provider hands back a shared or a new instance depends on its own binding, not
    // on this factory.
    return newInstance(daoProvider.get(), dependencyProvider.get(), databaseProvider.get());
  }

  public static BlacklistDaoFactory2 create(Provider<BlacklistDao> daoProvider,
      Provider<Schedulers2> dependencyProvider, Provider<RoomDatabase> databaseProvider) {
    return new BlacklistDaoFactory2(daoProvider, dependencyProvider, databaseProvider);
  }

  public static BlacklistRepository newInstance(BlacklistDao dao, Schedulers2 dependency,
      RoomDatabase database) {
    return new BlacklistRepository(dao, dependency, database);
  }
}
