package app.provider;

public abstract class ProviderFactory implements tj.a_2 {
   public ProviderFactory() {
   }

   @Override
   public abstract tj.b_2 create(Object instance);
}
