package com.anchorfree.ultraav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.anchorfree.ultraav.ui.AvActivity;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    /** Launches the app's launcher activity and runs it until {@code screen} shows (or 10 s). */
    private static String launchUntil(String screen) throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), AvActivity.class);
        AvActivity activity = Robolectric.buildActivity(AvActivity.class, launch).setup().get();
        String shown = "";
        for (int i = 0; i < 100 && !shown.contains(screen); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            shown = screens(activity.getRouter());
        }
        return shown;
    }

    private static String screens(Router router) {
        List<String> names = new ArrayList<>();
        for (RouterTransaction transaction : router.getBackstack()) {
            Controller controller = transaction.controller();
            names.add(controller.getClass().getName());
            for (Router child : controller.getChildRouters()) {
                names.add(screens(child));
            }
        }
        return String.join(" > ", names);
    }
}
