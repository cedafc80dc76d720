/*
 * Creates a new SafeBrowsingAccessibilityServiceInjector for each service passed to create, so
 * every call rebuilds the injector's whole provider chain.
 */
package app.inject;

import com.anchorfree.safebrowsing.domain.SafeBrowsingAccessibilityService;
import dagger.android.AndroidInjector;
import dagger.android.AndroidInjector.Factory;

public final class SafeBrowsingServiceFactory implements Factory {
   public final AppComponent component;

   public SafeBrowsingServiceFactory(AppComponent component) {
      this.component = component;
   }

   @Override
   public final AndroidInjector create(Object instance) {
      // Any other type throws ClassCastException at the cast. The service is only null-checked; it
      // is not handed to the injector.
      SafeBrowsingAccessibilityService service = (SafeBrowsingAccessibilityService)instance;
      if (service == null) {
         throw new NullPointerException();
      } else {
         return new SafeBrowsingAccessibilityServiceInjector(this.component);
      }
   }
}
