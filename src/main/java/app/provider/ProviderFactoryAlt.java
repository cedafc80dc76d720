package app.provider;

public abstract class ProviderFactoryAlt implements tj.a_2 {
   public ProviderFactoryAlt() {
   }

   @Override
   public abstract tj.b_2 create(Object instance);
}
