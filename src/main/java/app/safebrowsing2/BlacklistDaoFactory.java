/*
 * Provider that yields a BlacklistStore: get() takes a BlacklistRepository from the wrapped
 * provider and passes it to the static method, which obtains the store from
 * SafeBrowsingDatabaseModule. The constructor and create() only keep the provider, so nothing is
 * built at construction time.
 */
package app.safebrowsing2;

import dagger.internal.Preconditions;

import app.filter.BlacklistStore;

import javax.inject.Provider;

public final class BlacklistDaoFactory implements Provider {
   public final Provider provider;

   public BlacklistDaoFactory(Provider provider) {
      this.provider = provider;
   }

   public static BlacklistDaoFactory create(Provider provider) {
      return new BlacklistDaoFactory(provider);
   }

   public static BlacklistStore provideBlacklistDao$database_release(BlacklistRepository blacklistRepository) {
      // The store comes from the module, and Preconditions.j is applied before it is returned.
      BlacklistStore blacklistStore = SafeBrowsingDatabaseModule.INSTANCE.provideBlacklistDao$database_release(blacklistRepository);
      // Throws NullPointerException if the module returned null, so no caller receives a null
      // store.
      Preconditions.checkNotNullFromProvides(blacklistStore);
      return blacklistStore;
   }

   @Override
   public final Object get() {
      return provideBlacklistDao$database_release((BlacklistRepository)this.provider.get());
   }
}
