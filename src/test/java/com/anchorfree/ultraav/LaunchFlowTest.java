/*
 * Launches the app under Robolectric and checks which first screen comes up, both for a fresh
 * install and when the onboarding flag is already set in the default shared preferences.
 * launchUntil records each screen shown until the named one appears. The third test instead drives
 * the main looper until the first-scan notification is posted. Robolectric gives each test a fresh
 * Application, so a flag written in one test does not carry into the next.
 */
package com.anchorfree.ultraav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;


import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app as the manifest starts it (AvApp, then the launcher AvActivity): the splash decides the
 * first screen; AvApp's daemons prompt the first scan.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SignedAvApp.class)
public class LaunchFlowTest {

    @Test
    public void aFreshInstallShowsOnboardingInTheSplash() throws Exception {
        // launchUntil joins the shown screens with " > ", the outer one first. Here the onboarding
        // sits inside the splash.
        assertEquals("app.deeplink.SplashController > app.onboarding.OnboardingFragment",
                launchUntil("app.onboarding.OnboardingFragment"));
    }

    @Test
    public void onceOnboardingWasShownTheSplashGivesWayToTheDashboard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the flag is stored before the launch reads it.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("com.anchorfree.prefs.CommonPreferences.onboarding", true).commit();

        // This build binds the safe-browsing promo to ValidatorsModule's never-shown toggle.
        String shown = launchUntil("app.antivirus.dashboard.DashboardScreen");
        // The dashboard must be the first entry with something after it, and the splash must not
        // appear anywhere in the chain.
        assertTrue(shown, shown.startsWith("app.antivirus.dashboard.DashboardScreen > "));
        assertFalse(shown, shown.contains("SplashController"));
    }

    /** AvApp's daemons: once onboarding was shown and no scan exists, the first-scan prompt is posted. */
    @Test
    public void onceOnboardingWasShownWithoutAScanTheFirstScanPromptIsPosted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("com.anchorfree.prefs.CommonPreferences.onboarding", true).commit();

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        String title = null;
        // Polls up to 100 times. Each pass advances the main looper by 100 ms and sleeps 20 ms for
        // other threads: about 10 s of looper time and 2 s of real time. title stays null until
        // notification id 14 is posted.
        for (int i = 0; i < 100 && title == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Notification shown = shadowOf(notifications).getNotification(14);
            title = shown == null ? null : shown.extras.getString(Notification.EXTRA_TITLE);
        }
        // A null here means the prompt was not posted within the loop.
        assertEquals("Your device has not been scanned yet", title);
    }

    private static String launchUntil(String screen) throws Exception {
        return SignedAvApp.launchUntil(screen, new ArrayList<>());
    }
}
