/*
 * Static member-injection helper that writes an AppUpdateManager into UpdateFragment's
 * appUpdateManager field without any null check.
 */
package app.update;

import com.google.android.play.core.appupdate.AppUpdateManager;

public abstract class AppUpdateInjector {
    public static void injectAppUpdateManager(UpdateFragment updateFragment, AppUpdateManager appUpdateManager) {
        updateFragment.appUpdateManager = appUpdateManager;
    }
}
