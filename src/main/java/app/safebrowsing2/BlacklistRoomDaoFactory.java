/*
 * Provider that yields a BlacklistDao: get() takes a SafeBrowsingDb from the wrapped provider and
 * passes it to the static method, which obtains the DAO from SafeBrowsingDatabaseModule. The
 * constructor and create() only keep the provider, so nothing is built at construction time.
 */
package app.safebrowsing2;

import com.anchorfree.safebrowsing.database.SafeBrowsingDb;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlacklistRoomDaoFactory implements Provider {
   public final Provider provider;

   public BlacklistRoomDaoFactory(Provider provider) {
      this.provider = provider;
   }

   public static BlacklistRoomDaoFactory create(Provider provider) {
      return new BlacklistRoomDaoFactory(provider);
   }

   public static BlacklistDao provideBlacklistRoomDao$database_release(SafeBrowsingDb safeBrowsingDb) {
      // The DAO comes from the module, and Preconditions.j is applied before it is returned.
      BlacklistDao blacklistDao = SafeBrowsingDatabaseModule.INSTANCE.provideBlacklistRoomDao$database_release(safeBrowsingDb);
      // Throws NullPointerException if the module returned null, so no caller receives a null DAO.
      Preconditions.checkNotNullFromProvides(blacklistDao);
      return blacklistDao;
   }

   @Override
   public final Object get() {
      return provideBlacklistRoomDao$database_release((SafeBrowsingDb)this.provider.get());
   }
}
