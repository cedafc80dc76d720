/*
 * Same contract as ProviderFactory: a subclass supplies create(instance), returning an
 * AndroidInjector for that object.
 */
package app.provider;

public abstract class ProviderFactoryAlt implements dagger.android.AndroidInjector.Factory {
   public ProviderFactoryAlt() {
   }

   @Override
   public abstract dagger.android.AndroidInjector create(Object instance);
}
