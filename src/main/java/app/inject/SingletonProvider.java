/*
 * Serves one of ten values from a single Provider class, chosen by the providerId given at
 * construction: cases 0 to 8 and a default. get builds or fetches the value on every call and
 * keeps no state besides the id, so any caching is up to whoever wraps it.
 */
package app.inject;

import app.experiments.EmptyExperiments;
import javax.inject.Provider;

public final class SingletonProvider implements Provider {
   public final int providerId;

   public SingletonProvider(int providerId) {
      this.providerId = providerId;
   }

   @Override
   public final Object get() {
      Object value;
      switch (this.providerId) {
         // Cases 0 to 7 pass the module's value to Preconditions.checkNotNullFromProvides before returning it.
         case 0:
            value = AppModule.INSTANCE.provideGson();
            dagger.internal.Preconditions.checkNotNullFromProvides(value);
            return value;
         case 1:
            value = ExperimentsModule.INSTANCE.activeExperiments();
            dagger.internal.Preconditions.checkNotNullFromProvides(value);
            return value;
         case 2:
            // Cases 2 and 3 call static methods on ServicesModule, while the other module cases go
            // through an INSTANCE object.
            value = ServicesModule.provideGoogleApiAvailability$ultraav();
            dagger.internal.Preconditions.checkNotNullFromProvides(value);
            return value;
         case 3:
            value = ServicesModule.providesPurchaseEventBuilder();
            dagger.internal.Preconditions.checkNotNullFromProvides(value);
            return value;
         case 4:
            value = ServicesModule.INSTANCE.providesSafeBrowsingSettingsStorage$ultraav();
            dagger.internal.Preconditions.checkNotNullFromProvides(value);
            return value;
         case 5:
            value = ValidatorsModule.INSTANCE.provideProductsToShow();
            dagger.internal.Preconditions.checkNotNullFromProvides(value);
            return value;
         case 6:
            value = ValidatorsModule.INSTANCE.providesDummySafeBrowsingFeatureToggleUseCase$ultraav();
            dagger.internal.Preconditions.checkNotNullFromProvides(value);
            return value;
         case 7:
            value = ValidatorsModule.INSTANCE.providesDummyShouldShowSafeBrowsingPromoUseCase$ultraav();
            dagger.internal.Preconditions.checkNotNullFromProvides(value);
            return value;
         case 8:
            // Case 8 returns a new EmptyExperiments on each call, without a null check.
            return new EmptyExperiments();
         default:
            // Any id outside 0 to 8, negative ids included, lands here: a new Moshi is built and
            // its adapter for a Map from String to ProgressState is returned.
            return new com.squareup.moshi.Moshi.Builder().build().adapter(com.squareup.moshi.Types.newParameterizedType(java.util.Map.class, String.class, app.ui.state.ProgressState.class));
      }
   }
}
