/*
 * Provides a static member-injection helper that assigns a deeplink handler to the
 * SplashController field.
 */
package app.deeplink;

import deeplink.DeeplinkHandler;

public abstract class DeeplinkInjector {
   public static void injectDeeplinkHandler(SplashController controller, DeeplinkHandler deeplinkHandler) {
      controller.deeplinkHandler = deeplinkHandler;
   }
}
