package com.anchorfree.ultraav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.antivirus.dashboard.DashboardScreen;
import app.antivirus.dashboard.ScanMode;
import app.appearance.AppAppearanceController;
import com.anchorfree.architecture.data.exception.NoInternetConnectionException;
import com.anchorfree.ultraav.ui.AvActivity;
import com.bluelinelabs.conductor.RouterTransaction;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import signin.SignInController;

/**
 * The manifest's app started from a deep link, as the start command starts it: the launcher
 * activity with the link as its data goes through the splash to the link's screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SignedAvApp.class)
public class DeepLinkStartTest {

    /**
     * Uncaught exceptions of other threads, which would otherwise end the JVM (the crash handler
     * installed at start exits). Two come from what this JVM cannot give the app: AppsFlyer's
     * internal classes, which cannot load here, and the backend, which can't be reached. Recorded from before the app starts (its crash
     * handler passes them on to the one it finds) and again once it has started.
     */
    private static final List<Throwable> uncaught = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void recordUncaughtFromTheStart() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
    }

    @Before
    public void recordUncaught() {
        recordUncaughtFromTheStart();
    }

    @After
    public void onlyTheKnownUncaught() {
        List<Throwable> seen = new java.util.ArrayList<>(uncaught);
        uncaught.clear();
        for (Throwable e : seen) {
            boolean appsFlyer = false;
            for (StackTraceElement frame : e.getStackTrace()) {
                appsFlyer |= frame.getClassName().startsWith("com.appsflyer.internal.");
            }
            // a request to the backend, which can't be reached here, failing after its screen left
            boolean offline = false;
            for (Throwable cause = e; cause != null; cause = cause.getCause()) {
                offline |= cause instanceof NoInternetConnectionException;
            }
            assertTrue("uncaught: " + e, appsFlyer || offline);
        }
    }

    @Test
    public void scanResultsLinkOpensTheDashboard() {
        AvActivity activity = SignedAvApp.launch("http://app.vendor.example/antivirus/scan_results");
        SignedAvApp.waitForTop(activity, top -> top instanceof DashboardScreen);
    }

    /** The scan waits for a signed-in user: the dashboard that starts it asks for sign-in over it. */
    @Test
    public void startScanLinkOpensTheDashboardThatStartsAScan() {
        assertTheDashboardStartsAScan("http://app.vendor.example/antivirus/scan");
    }

    /** A slash before the query goes with the query, so the link still names the scan. */
    @Test
    public void startScanLinkWithASlashAndAQueryOpensTheDashboardThatStartsAScan() {
        assertTheDashboardStartsAScan("http://app.vendor.example/antivirus/scan/?source=push");
    }

    private static void assertTheDashboardStartsAScan(String link) {
        AvActivity activity = SignedAvApp.launch(link);
        SignedAvApp.waitForTop(activity, top -> top instanceof SignInController);
        List<RouterTransaction> backstack = activity.router.getBackstack();
        DashboardScreen dashboard = (DashboardScreen) backstack.get(backstack.size() - 2).controller();
        assertEquals(ScanMode.START_SCAN, dashboard.getExtras().getDashboardAction());
    }

    @Test
    public void appAppearanceLinkOpensTheAppearanceScreen() {
        AvActivity activity = SignedAvApp.launch("demoapp://app_appearance");
        SignedAvApp.waitForTop(activity, top -> top instanceof AppAppearanceController);
    }
}
