/*
 * Provider that exposes the safe-browsing database as a plain RoomDatabase: get() takes a
 * SafeBrowsingDb from the wrapped provider and passes it to the static method, which asks
 * SafeBrowsingDatabaseModule for the RoomDatabase. The constructor and create() only keep the
 * provider, so nothing is built at construction time.
 */
package app.safebrowsing2;

import androidx.room.RoomDatabase;

import com.anchorfree.safebrowsing.database.SafeBrowsingDb;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomDatabaseFactory implements Provider {
   public final Provider provider;

   public RoomDatabaseFactory(Provider provider) {
      this.provider = provider;
   }

   public static RoomDatabaseFactory create(Provider provider) {
      return new RoomDatabaseFactory(provider);
   }

   public static RoomDatabase roomDatabase$database_release(SafeBrowsingDb safeBrowsingDb) {
      // The database comes from the module, and Preconditions.j is applied before it is returned.
      RoomDatabase roomDatabase = SafeBrowsingDatabaseModule.INSTANCE.roomDatabase$database_release(safeBrowsingDb);
      // Throws NullPointerException if the module returned null, so no caller receives a null
      // database.
      Preconditions.checkNotNullFromProvides(roomDatabase);
      return roomDatabase;
   }

   @Override
   public final Object get() {
      return roomDatabase$database_release((SafeBrowsingDb)this.provider.get());
   }
}
