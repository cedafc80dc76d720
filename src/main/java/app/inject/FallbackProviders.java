package app.inject;

import providers.OptionalValue;

public abstract class FallbackProviders {
   /**
    * Created once at class load and shared by every injector that reads it.
    */
   public static final OptionalValue fallbackScheduler = OptionalValue.of(com.google.common.base.a_2.b);
}
