package com.anchorfree.ultraav;

import static com.anchorfree.ultraav.SignedAvApp.waitFor;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import app.antivirus.dashboard.DashboardScreen;
import app.config2.ServiceAddresses;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.ConfigServiceStandIn;

/**
 * The in-app update as the started app offers it once the dashboard shows (AppVersionRouterListener
 * attaches UpdateFragment): the installed version is 999901 (AppModule), the config's
 * version_update section requires no newer one, and the store (UpdateStore: Play's fake manager)
 * tells what it offers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SignedAvApp.class, shadows = UpdateStore.class)
public class UpdateFromStartTest {

    /**
     * Preference key for the time the update was last shown, in epoch millis; the first test
     * backdates it to make a day pass.
     */
    private static final String UPDATE_SHOWN_AT = "com.anchorfree.versionenforcer.VersionEnforcer.key_update_shown_ts";
    private static ConfigServiceStandIn config;

    @BeforeClass
    public static void startConfigService() throws Exception {
        config = new ConfigServiceStandIn().start(0);
        // required_version equals the installed version, so only the flexible flow is expected,
        // not the forced one.
        config.putSection("version_update", "{\"required_version\":999901,\"available_version\":999902}");
        System.setProperty(ServiceAddresses.CONFIG_SERVICE_PROPERTY, config.baseUrl());
    }

    @AfterClass
    public static void stopConfigService() {
        config.stop();
        System.clearProperty(ServiceAddresses.CONFIG_SERVICE_PROPERTY);
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The app's default preference file, named after the package with _preferences, holding both
     * the onboarding flag and the shown time.
     */
    private final SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);

    @Before
    public void onboardingWasShown() {
        prefs.edit().putBoolean("com.anchorfree.prefs.CommonPreferences.onboarding", true).commit();
    }

    @Test
    public void aNewerVersionInTheStoreStartsTheFlexibleUpdateOnceADay() throws Exception {
        FakeAppUpdateManager store = UpdateStore.store();
        store.setUpdateAvailable(999902);

        toTheDashboard();
        waitFor(store::isConfirmationDialogVisible);
        // The store's offer alone must not start the immediate flow while the required version is
        // already installed.
        assertFalse(store.isImmediateFlowVisible());
        // The stored time is awaited before the rejection, so the second start already sees that
        // the dialog was shown.
        waitFor(() -> prefs.contains(UPDATE_SHOWN_AT));

        // the user says no; the next start, within 24 hours, shows nothing
        store.userRejectsUpdate();
        toTheDashboard();
        // An absence cannot be waited for, so settle gives the check its full time before the test
        // asserts that nothing appeared.
        settle();
        assertFalse(store.isConfirmationDialogVisible());

        // a day later it comes again
        prefs.edit().putLong(UPDATE_SHOWN_AT, System.currentTimeMillis() - TimeUnit.HOURS.toMillis(25)).commit();
        toTheDashboard();
        waitFor(store::isConfirmationDialogVisible);
    }

    @Test
    public void nothingNewerStartsNoUpdate() throws Exception {
        UpdateStore.store().setUpdateNotAvailable();

        toTheDashboard();
        settle();

        assertFalse(UpdateStore.store().isConfirmationDialogVisible());
        assertFalse(UpdateStore.store().isImmediateFlowVisible());
        // No stored time shows that this start was not counted as a showing.
        assertFalse(prefs.contains(UPDATE_SHOWN_AT));
    }

    static void toTheDashboard() {
        // Each call launches the app and blocks until the dashboard screen is on top, which is
        // where the update check runs.
        SignedAvApp.waitForTop(SignedAvApp.launch(null), top -> top instanceof DashboardScreen);
    }

    /** Gives the update check (config, store) time to answer. */
    private static void settle() throws InterruptedException {
        // 30 rounds of 100 ms on the looper clock plus 100 ms of real time, about 3 seconds in
        // all, cover answers on the main thread and on background threads.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }
}
