/*
 * Provider that yields the SafeBrowsingDb: get() takes an Android Context from the wrapped
 * provider and passes it to the static method, which obtains the database from
 * SafeBrowsingDatabaseModule. The constructor and create() only keep the provider, so no database
 * is built at construction time.
 */
package app.safebrowsing2;

import android.content.Context;

import com.anchorfree.safebrowsing.database.SafeBrowsingDb;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SafeBrowsingDbFactory implements Provider {
   public final Provider provider;

   public SafeBrowsingDbFactory(Provider provider) {
      this.provider = provider;
   }

   public static SafeBrowsingDbFactory create(Provider provider) {
      return new SafeBrowsingDbFactory(provider);
   }

   public static SafeBrowsingDb provideDb$database_release(Context context) {
      // The database comes from the module, and Preconditions.j is applied before it is returned.
      SafeBrowsingDb database = SafeBrowsingDatabaseModule.INSTANCE.provideDb$database_release(context);
      // Throws NullPointerException if the module returned null.
      Preconditions.checkNotNullFromProvides(database);
      return database;
   }

   @Override
   public final Object get() {
      return provideDb$database_release((Context)this.provider.get());
   }
}
