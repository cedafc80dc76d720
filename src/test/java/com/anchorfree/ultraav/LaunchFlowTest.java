package com.anchorfree.ultraav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.anchorfree.ultraav.ui.AvActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app as the manifest starts it (AvApp, then the launcher AvActivity): the splash decides the
 * first screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SignedAvApp.class)
public class LaunchFlowTest {

    @Test
    public void aFreshInstallShowsOnboardingInTheSplash() throws Exception {
        assertEquals("app.deeplink.SplashController > app.onboarding.OnboardingFragment",
                launchUntil("app.onboarding.OnboardingFragment"));
    }

    @Test
    public void onceOnboardingWasShownTheSplashGivesWayToTheDashboard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("com.anchorfree.prefs.CommonPreferences.onboarding", true).commit();

        // This build binds the safe-browsing promo to ValidatorsModule's never-shown toggle.
        String shown = launchUntil("app.antivirus.dashboard.DashboardScreen");
        assertTrue(shown, shown.startsWith("app.antivirus.dashboard.DashboardScreen > "));
        assertFalse(shown, shown.contains("SplashController"));
    }

    private static String launchUntil(String screen) throws Exception {
        return SignedAvApp.launchUntil(AvActivity.class, screen, new ArrayList<>());
    }
}
