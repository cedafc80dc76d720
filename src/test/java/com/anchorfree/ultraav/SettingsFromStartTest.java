package com.anchorfree.ultraav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import app.antivirus.dashboard.DashboardScreen;
import app.appearance.AppAppearanceController;
import app.appearance.AppAppearanceDelegate;
import app.model2.SettingsScreenController;
import app.model2.SettingsViewController;
import com.anchorfree.ultraav.ui.AvActivity;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import java.time.Duration;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The settings and appearance screens of the started app, reached as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SignedAvApp.class)
public class SettingsFromStartTest {

    /** AppCompat's default night mode is process-wide: the next test starts from the device's. */
    @After
    public void followTheSystemAgain() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void theDashboardGearOpensSettingsAndItsAppearanceRow() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("com.anchorfree.prefs.CommonPreferences.onboarding", true).commit();
        AvActivity activity = launch(null);
        DashboardScreen dashboard = (DashboardScreen) waitForTop(activity, top -> top instanceof DashboardScreen);
        SettingsViewController gear = null;
        for (Router child : dashboard.getChildRouters()) {
            for (var transaction : child.getBackstack()) {
                if (transaction.controller() instanceof SettingsViewController) {
                    gear = (SettingsViewController) transaction.controller();
                }
            }
        }
        assertNotNull("gear on the dashboard", gear);
        gear.getView().findViewById(R.id.settingsCta).performClick();
        Controller settings = waitForTop(activity, top -> top instanceof SettingsScreenController
                && withText(top.getView(), app.getString(R.string.settings_app_appearance_title)) != null);
        View row = withText(settings.getView(), app.getString(R.string.settings_app_appearance_title));
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        waitForTop(activity, top -> top instanceof AppAppearanceController);
    }

    @Test
    public void choosingDarkIsAppliedAtOnceAndKeptByANewStart() {
        AvActivity activity = launch("demoapp://app_appearance");
        Controller appearance = waitForTop(activity, top -> top instanceof AppAppearanceController);
        appearance.getView().findViewById(R.id.labelDark).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, app.getSharedPreferences(app.getPackageName() + "_preferences",
                Context.MODE_PRIVATE).getInt(AppAppearanceDelegate.KEY_CURRENT_THEME_MODE, -1));

        // A new process starts with AppCompat's default, and AvApp.onCreate applies the stored mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        ((AvApp) app).appAppearanceStorage.init();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    /** The launcher activity, with the link as its data if there is one. */
    private static AvActivity launch(String link) {
        Intent intent = link == null
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setClassName(RuntimeEnvironment.getApplication(), AvActivity.class.getName());
        return Robolectric.buildActivity(AvActivity.class, intent).setup().get();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper (the app answers on worker threads) until the top screen fits. */
    private static Controller waitForTop(AvActivity activity, Predicate<Controller> fits) {
        long end = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Router router = activity.router;
            Controller top = router.getBackstackSize() == 0 ? null
                    : router.getBackstack().get(router.getBackstackSize() - 1).controller();
            if (top != null && fits.test(top)) {
                return top;
            }
            assertTrue("top screen: " + top, System.nanoTime() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
