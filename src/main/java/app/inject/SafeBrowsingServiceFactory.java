package app.inject;

import com.anchorfree.safebrowsing.domain.SafeBrowsingAccessibilityService;
import injectors.Product2;
import safebrowsing.Factory;

public final class SafeBrowsingServiceFactory implements Factory {
   public final AppComponent component;

   public SafeBrowsingServiceFactory(AppComponent component) {
      this.component = component;
   }

   /**
    * A null service throws NullPointerException and any other type throws ClassCastException. The
    * returned injector is not bound to this service.
    */
   @Override
   public final Product2 create(Object instance) {
      SafeBrowsingAccessibilityService service = (SafeBrowsingAccessibilityService)instance;
      if (service == null) {
         throw new NullPointerException();
      } else {
         return new SafeBrowsingAccessibilityServiceInjector(this.component);
      }
   }
}
