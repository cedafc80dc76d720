/*
 * Member injection that stores the AuthorizationGate in a SafeBrowsingBannerController's
 * authDirector field.
 */
package app.provider;

import app.profilemenu.AuthorizationGate;

public abstract class AuthInjector {
   public static void injectAuthDirector(SafeBrowsingBannerController controller, AuthorizationGate authDirector) {
      controller.authDirector = authDirector;
   }
}
