/*
 * Provider that yields a WhitelistStore: get() takes a WhitelistRepositoryImpl from the wrapped
 * provider and passes it to the static method, which obtains the store from
 * SafeBrowsingDatabaseModule. The constructor and create() only keep the provider, so nothing is
 * built at construction time.
 */
package app.safebrowsing2;

import dagger.internal.Preconditions;

import app.filter.WhitelistStore;

import javax.inject.Provider;

public final class WhitelistDaoFactory implements Provider {
   public final Provider provider;

   public WhitelistDaoFactory(Provider provider) {
      this.provider = provider;
   }

   public static WhitelistDaoFactory create(Provider provider) {
      return new WhitelistDaoFactory(provider);
   }

   public static WhitelistStore provideWhitelistDao$database_release(WhitelistRepositoryImpl whitelistRepositoryImpl) {
      // The store comes from the module, and Preconditions.j is applied before it is returned.
      WhitelistStore whitelistStore = SafeBrowsingDatabaseModule.INSTANCE.provideWhitelistDao$database_release(whitelistRepositoryImpl);
      // Throws NullPointerException if the module returned null, so no caller receives a null
      // store.
      Preconditions.checkNotNullFromProvides(whitelistStore);
      return whitelistStore;
   }

   @Override
   public final Object get() {
      return provideWhitelistDao$database_release((WhitelistRepositoryImpl)this.provider.get());
   }
}
