/*
 * Robolectric tests that start the app as a launcher or a deep link would, and walk its Conductor
 * screens to settings and to the appearance screen. clickTheDashboardGear stores the onboarding
 * flag, launches the activity and waits for the dashboard. It then finds the gear controller in
 * the dashboard's child routers and clicks it; the first test reuses it and polls the top
 * controller with SignedAvApp.waitForTop. The dark-mode test changes AppCompat's process-wide
 * night mode, which followTheSystemAgain resets after every test so that no later test inherits
 * it.
 */
package com.anchorfree.ultraav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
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
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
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

    /** Starts the app on its dashboard (onboarding shown) and clicks the dashboard's gear. */
    static AvActivity clickTheDashboardGear() {
        Application app = RuntimeEnvironment.getApplication();
        // The default preferences file is named after the package plus "_preferences". commit()
        // writes synchronously, so the flag is stored before the activity below is built.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("com.anchorfree.prefs.CommonPreferences.onboarding", true).commit();
        // A null link makes launch build the plain MAIN/LAUNCHER intent, not a VIEW intent.
        AvActivity activity = SignedAvApp.launch(null);
        DashboardScreen dashboard = (DashboardScreen) SignedAvApp.waitForTop(activity, top -> top instanceof DashboardScreen);
        SettingsViewController gear = null;
        // The gear lives in a child router of the dashboard, not on the activity's router, so
        // waitForTop cannot see it. Every backstack entry is checked, and the last
        // SettingsViewController found wins.
        for (Router child : dashboard.getChildRouters()) {
            for (var transaction : child.getBackstack()) {
                if (transaction.controller() instanceof SettingsViewController) {
                    gear = (SettingsViewController) transaction.controller();
                }
            }
        }
        assertNotNull("gear on the dashboard", gear);
        gear.getView().findViewById(R.id.settingsCta).performClick();
        return activity;
    }

    @Test
    public void theDashboardGearOpensSettingsAndItsAppearanceRow() {
        Application app = RuntimeEnvironment.getApplication();
        AvActivity activity = clickTheDashboardGear();
        // The predicate also requires the appearance title in the view, because the controller can
        // reach the top before its rows are bound. A null view gives null from withText, so the
        // wait goes on.
        Controller settings = SignedAvApp.waitForTop(activity, top -> top instanceof SettingsScreenController
                && withText(top.getView(), app.getString(R.string.settings_app_appearance_title)) != null);
        // waitForTop returns the controller, so its view is searched again for the title's
        // TextView.
        View row = withText(settings.getView(), app.getString(R.string.settings_app_appearance_title));
        // The title text itself is not clickable, so parents are climbed to the first clickable
        // ancestor, which is the row. At least one ancestor must be clickable.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        SignedAvApp.waitForTop(activity, top -> top instanceof AppAppearanceController);
    }

    @Test
    public void choosingDarkIsAppliedAtOnceAndKeptByANewStart() {
        // The app_appearance deep link opens the appearance screen directly, skipping the
        // dashboard and settings.
        AvActivity activity = SignedAvApp.launch("demoapp://app_appearance");
        Controller appearance = SignedAvApp.waitForTop(activity, top -> top instanceof AppAppearanceController);
        appearance.getView().findViewById(R.id.labelDark).performClick();
        // The click changes AppCompat's default night mode at once, with no restart.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        Application app = RuntimeEnvironment.getApplication();
        // The default value of -1 makes a missing key fail the assertion instead of passing by
        // chance.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, app.getSharedPreferences(app.getPackageName() + "_preferences",
                Context.MODE_PRIVATE).getInt(AppAppearanceDelegate.KEY_CURRENT_THEME_MODE, -1));

        // A new process starts with AppCompat's default, and AvApp.onCreate applies the stored mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        ((AvApp) app).appAppearanceStorage.init();
        // init reads the stored MODE_NIGHT_YES back and applies it over the FOLLOW_SYSTEM set just
        // above.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    /**
     * Depth-first, pre-order search that returns the first TextView whose text has the same
     * characters as text. contentEquals compares content, so a spanned CharSequence matches too.
     * Returns null for a null view or when nothing matches.
     */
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
}
