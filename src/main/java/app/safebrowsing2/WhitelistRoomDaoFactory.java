/*
 * Provider that yields a BaseWhitelistDao: get() takes a SafeBrowsingDb from the wrapped provider
 * and passes it to the static method, which obtains the DAO from SafeBrowsingDatabaseModule. The
 * constructor and create() only keep the provider, so nothing is built at construction time.
 */
package app.safebrowsing2;

import com.anchorfree.safebrowsing.database.SafeBrowsingDb;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WhitelistRoomDaoFactory implements Provider {
   public final Provider provider;

   public WhitelistRoomDaoFactory(Provider provider) {
      this.provider = provider;
   }

   public static WhitelistRoomDaoFactory create(Provider provider) {
      return new WhitelistRoomDaoFactory(provider);
   }

   public static BaseWhitelistDao provideWhitelistRoomDao$database_release(SafeBrowsingDb safeBrowsingDb) {
      // The DAO comes from the module, and Preconditions.j is applied before it is returned.
      BaseWhitelistDao whitelistDao = SafeBrowsingDatabaseModule.INSTANCE.provideWhitelistRoomDao$database_release(safeBrowsingDb);
      // Throws NullPointerException if the module returned null, so no caller receives a null DAO.
      Preconditions.checkNotNullFromProvides(whitelistDao);
      return whitelistDao;
   }

   @Override
   public final Object get() {
      return provideWhitelistRoomDao$database_release((SafeBrowsingDb)this.provider.get());
   }
}
