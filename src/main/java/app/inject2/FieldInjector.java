/*
 * Static helpers that each assign one dependency, a DeepLinkProvider or an ActivityTracker,
 * straight into a field of the given SiteBlockedScreen, with no null check.
 */
package app.inject2;

import app.activity.ActivityTracker;
import app.blockedurl.DeepLinkProvider;

public abstract class FieldInjector {

  public static void injectDeepLinkProvider(SiteBlockedScreen instance, DeepLinkProvider deepLinkProvider) {
    instance.deepLinkProvider = deepLinkProvider;
  }

  public static void injectAppForegroundHandler(
      SiteBlockedScreen instance, ActivityTracker appForegroundHandler
  ) {
    instance.appForegroundHandler = appForegroundHandler;
  }
}
