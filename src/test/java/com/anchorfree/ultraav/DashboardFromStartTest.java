/*
 * Opens ScanStart once per class, and starts a signature server before each test and closes it
 * after, followed by ScanStart.forgetSingletons. Each test sets the all-files-access app op and
 * writes the files or installed packages it needs, opens a signed-in dashboard, and drives it by
 * clicks. Waits on the top controller and on view state keep each step behind the app's
 * asynchronous updates. The tests cover the last-scan summary after returning from results, the
 * permission screen that comes before a scan, and cancelling a running scan through its
 * confirmation dialog.
 */
package com.anchorfree.ultraav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import app.antivirus.dashboard.DashboardScreen;
import app.dialog.DialogController;
import app.permissions2.AllowPermissionsViewController;
import app.scan.ui.ScanResultsController;

import com.anchorfree.antivirusbackground.AntivirusScanService;
import com.anchorfree.ultraav.ui.AvActivity;
import com.obvivik.scan.server.SignatureServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** The dashboard of the started app: scan button, last scan, permission, cancel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SignedAvApp.class)
public class DashboardFromStartTest {
    /**
     * Shared by every test in the class; closed once in stopBackend.
     */
    private static ScanStart servers;
    /**
     * A new signature server for each test, closed in tearDown.
     */
    private SignatureServer signatures;
    private Application app;

    @BeforeClass
    public static void startBackend() throws Exception {
        servers = new ScanStart();
    }

    @AfterClass
    public static void stopBackend() {
        servers.close();
    }

    @Before
    public void setUp() throws Exception {
        signatures = ScanStart.startSignatureServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        signatures.close();
        ScanStart.forgetSingletons();
    }

    /**
     * A missing view or one that is not a TextView throws, which fails the test at that point.
     */
    private static String text(AvActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Back from the results of a scan, the dashboard shows it: time and apps, five and "+N more". */
    @Test
    public void theDashboardShowsTheLastScan() throws Exception {
        // With access allowed, a scan starts without the permission screen.
        ScanStart.allFilesAccess(AppOpsManager.MODE_ALLOWED);
        // Seven installed apps against five icons: the fifth icon is shown and the rest, 7 − 5 =
        // 2, go into the "+N more" text.
        for (int i = 1; i <= 7; i++) {
            PackageInfo installed = new PackageInfo();
            installed.packageName = "com.example.app" + i;
            installed.applicationInfo = new ApplicationInfo();
            installed.applicationInfo.packageName = installed.packageName;
            // Each package's sourceDir points to a real file whose content is not an archive.
            installed.applicationInfo.sourceDir = ScanStart.writeFile("apps/app" + i + ".apk", "not an archive").getPath();
            installed.applicationInfo.publicSourceDir = installed.applicationInfo.sourceDir;
            shadowOf(app.getPackageManager()).installPackage(installed);
        }
        AvActivity activity = ScanStart.signedInDashboard();
        // Before any scan the button offers the first scan; after one it offers a plain scan, as
        // checked below.
        assertEquals(app.getString(R.string.dashboard_run_first_scan), text(activity, R.id.dashboardScanButtonText));
        ScanStart.scanToTheResults(activity);

        activity.getOnBackPressedDispatcher().onBackPressed();
        SignedAvApp.waitForTop(activity, top -> top instanceof DashboardScreen);
        // The container and the time are filled asynchronously, so both are waited for before
        // reading.
        SignedAvApp.waitFor(() -> activity.findViewById(R.id.lastScanContainer).getVisibility() == View.VISIBLE
                && !text(activity, R.id.lastScanTime).isEmpty());
        assertEquals(app.getString(R.string.dashboard_run_scan), text(activity, R.id.dashboardScanButtonText));
        // The scan ran moments earlier, so its time reads as today.
        assertTrue(text(activity, R.id.lastScanTime), text(activity, R.id.lastScanTime).startsWith("Today"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lastScanAppIcon5).getVisibility());
        // The first 2 picks the plural form and the second fills the number, matching the two apps
        // beyond the five icons.
        assertEquals(app.getResources().getQuantityString(R.plurals.last_scan_more_apps, 2, 2), text(activity, R.id.lastScanOtherAppsCount));
    }

    /** Without all-files access the scan opens the permission screen; once given, the scan starts. */
    @Test
    public void withoutStorageAccessTheScanAsksForItFirst() throws Exception {
        // MODE_IGNORED denies all-files access, so the scan has to ask for it.
        ScanStart.allFilesAccess(AppOpsManager.MODE_IGNORED);
        AvActivity activity = ScanStart.signedInDashboard();

        ScanStart.click(activity, R.id.dashboardScanButtonText);
        AllowPermissionsViewController permissions = (AllowPermissionsViewController)
                SignedAvApp.waitForTop(activity, top -> top instanceof AllowPermissionsViewController);
        // No scan service was started while access was missing.
        assertEquals(null, shadowOf(app).peekNextStartedService());

        // the user permits access in the system's settings, which the permit button opens
        ScanStart.click(activity, R.id.btnPermitAccess);
        // The test sets the app op itself, doing what the user would do in the settings the button
        // opens.
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);

        SignedAvApp.waitForTop(activity, top -> top instanceof DashboardScreen);
        // Runs the scan service the dashboard requested once access was given; its results screen
        // follows.
        ScanStart.runRequestedScanService();
        SignedAvApp.waitForTop(activity, top -> top instanceof ScanResultsController);
    }

    /** A running scan shows its progress; cancel asks in a dialog, and yes stops the scan. */
    @Test
    public void cancelAsksForConfirmationAndStopsTheScan() throws Exception {
        ScanStart.allFilesAccess(AppOpsManager.MODE_ALLOWED);
        // Three thousand files keep the scan running long enough to show progress and be cancelled
        // partway through.
        for (int i = 0; i < 3000; i++) {
            ScanStart.writeFile("Pictures/file" + i + ".bin", "content of file " + i);
        }
        AvActivity activity = ScanStart.signedInDashboard();
        DashboardScreen dashboard = (DashboardScreen) ScanStart.top(activity);
        ScanStart.click(activity, R.id.dashboardScanButtonText);
        ServiceController<AntivirusScanService> service = ScanStart.runRequestedScanService();
        // The leading "0" makes an empty progress text parse as 0 rather than throw: "" becomes
        // "0", which is 0, and "37" becomes "037", which is 37.
        SignedAvApp.waitFor(() -> dashboard.isInScanningMode() && Integer.parseInt("0" + text(activity, R.id.progressValue)) > 0);

        ScanStart.click(activity, R.id.dashboardCancelScanCta);
        SignedAvApp.waitForTop(activity, top -> top instanceof DialogController);
        assertEquals(app.getString(R.string.cancel_scan_dialog_title), text(activity, R.id.dialogTitle));
        ScanStart.click(activity, R.id.dialogCtaPositive);

        // A one-element array lets the lambda below store the stopped intent, since a local
        // captured by a lambda cannot be reassigned.
        android.content.Intent[] stopped = new android.content.Intent[1];
        SignedAvApp.waitFor(() -> (stopped[0] = shadowOf(app).getNextStoppedService()) != null);
        // Cancelling sends the stop action to the scan service instead of starting a new one.
        assertEquals("action.stop_scan", stopped[0].getAction());
        // the system stops the service as asked
        service.destroy();
        SignedAvApp.waitFor(() -> scanner.ScanManager.scanStopped);
        // the dashboard no longer shows the scan running
        SignedAvApp.waitFor(() -> !dashboard.isInScanningMode());
        // a stopped scan is not a finished one: the dashboard stays, with no results opened
        ScanStart.idleAfterTap();
        // The same dashboard instance is still on top, so no results screen was pushed.
        assertEquals(dashboard, ScanStart.top(activity));
    }
}
