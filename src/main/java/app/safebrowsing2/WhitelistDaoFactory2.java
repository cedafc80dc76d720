/*
 * Provides WhitelistRepositoryImpl instances for dependency injection from a whitelist DAO
 * provider and a Schedulers2 provider. get asks both providers on every call and hands the results
 * to newInstance, so no repository is cached here. create builds the factory from providers, and
 * newInstance builds a repository directly.
 */
package app.safebrowsing2;

import app.rx.Schedulers2;

import javax.inject.Provider;

public final class WhitelistDaoFactory2 implements Provider<WhitelistRepositoryImpl> {
  public final Provider<BaseWhitelistDao> databaseProvider;

  public final Provider<Schedulers2> dependencyProvider;

  public WhitelistDaoFactory2(Provider<BaseWhitelistDao> databaseProvider,
      Provider<Schedulers2> dependencyProvider) {
    this.databaseProvider = databaseProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public WhitelistRepositoryImpl get() {
    return newInstance(databaseProvider.get(), dependencyProvider.get());
  }

  public static WhitelistDaoFactory2 create(Provider<BaseWhitelistDao> databaseProvider,
      Provider<Schedulers2> dependencyProvider) {
    return new WhitelistDaoFactory2(databaseProvider, dependencyProvider);
  }

  public static WhitelistRepositoryImpl newInstance(BaseWhitelistDao database,
      Schedulers2 dependency) {
    return new WhitelistRepositoryImpl(database, dependency);
  }
}
