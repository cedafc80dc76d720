/*
 * Abstract AndroidInjector.Factory; a concrete subclass must implement create to return the
 * injector for one instance.
 */
package app.provider;

public abstract class ProviderFactory implements dagger.android.AndroidInjector.Factory {
   public ProviderFactory() {
   }

   @Override
   public abstract dagger.android.AndroidInjector create(Object instance);
}
