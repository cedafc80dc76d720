package com.anchorfree.ultraav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.antivirus.dashboard.DashboardScreen;
import app.scan.events.ScanReason;
import app.scan.ui.ScanResultsController;

import com.anchorfree.antivirusbackground.AntivirusScanService;
import com.anchorfree.ultraav.ui.AvActivity;
import com.obvivik.scan.server.SignatureServer;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * The scan jobs from the started app: the dashboard's scan button (for a signed-in
 * user) starts the real AntivirusScanService, which runs the graph's scan chain and notifies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SignedAvApp.class)
public class ScanFromStartTest {
    private static ScanStart servers;
    /**
     * Started per test on a fixed port, so each one must be closed in tearDown before the next
     * test starts its own.
     */
    private SignatureServer signatures;
    private NotificationManager notifications;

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
        // Allows MANAGE_EXTERNAL_STORAGE for the app, so the scan can read the files that
        // writeFile puts in shared storage.
        ScanStart.allFilesAccess(AppOpsManager.MODE_ALLOWED);
        notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    @After
    public void tearDown() throws Exception {
        signatures.close();
        // Without this, the next test's app would reuse this test's WorkManager and scan
        // databases.
        ScanStart.forgetSingletons();
    }

    @Test
    public void fullScanFindsTheEicarFileAndStoresTheResult() throws Exception {
        File eicar = ScanStart.writeFile("Download/eicar.com", ScanStart.EICAR);
        // A clean file sits beside the EICAR file, so the count of exactly one threat below also
        // shows that the clean file is not flagged.
        ScanStart.writeFile("Documents/notes.txt", "nothing to see");
        AvActivity activity = ScanStart.signedInDashboard();

        ScanResultsController results = ScanStart.scanToTheResults(activity);

        // The results screen can be shown before its data arrives, so the test waits for the data
        // before reading the threats.
        SignedAvApp.waitFor(() -> results.getDataNullable() != null);
        List<app.scan4.Threat> threats = results.getDataNullable().getLastScanResult().getDiscoveredThreats();
        assertEquals(1, threats.size());
        assertEquals(eicar.getPath(), threats.get(0).getFilePath());
        assertEquals("EICAR-Test-File", threats.get(0).getMalwareName());
    }

    @Test
    public void aCleanDeviceGivesNoThreats() throws Exception {
        ScanStart.writeFile("Documents/notes.txt", "nothing to see");
        AvActivity activity = ScanStart.signedInDashboard();

        ScanResultsController results = ScanStart.scanToTheResults(activity);

        SignedAvApp.waitFor(() -> results.getDataNullable() != null);
        assertTrue(results.getDataNullable().getLastScanResult().getDiscoveredThreats().isEmpty());
        assertEquals("Your device is safe", ((TextView) activity.findViewById(R.id.titleScanResults)).getText().toString());
    }

    /** Progress while scanning (with its stop action), then the count; a tap opens the results. */
    @Test
    public void notificationsShowProgressThenTheThreatCountThatOpensTheResults() throws Exception {
        ScanStart.writeFile("Download/eicar.com", ScanStart.EICAR);
        AvActivity activity = ScanStart.signedInDashboard();
        // Checks the importance of both notification channels, the main one at default and the
        // weekly-scan one at high.
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, notifications.getNotificationChannel("channel: Main").getImportance());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notifications.getNotificationChannel("channel: Weekly scan").getImportance());

        ScanStart.click(activity, R.id.dashboardScanButtonText);
        ServiceController<AntivirusScanService> service = ScanStart.runRequestedScanService();
        // While the scan runs, the service is in the foreground with notification 14, and its
        // first action is Stop.
        assertEquals(14, shadowOf(service.get()).getLastForegroundNotificationId());
        Notification scanning = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Stop", scanning.actions[0].title.toString());

        // the completed notification is for a user who left the app
        ScanStart.leaveTheApp();
        SignedAvApp.waitFor(() -> "1 threat found".equals(ScanStart.notificationTitle(14)));
        // The test builds AvActivity itself from the intent saved in the notification's content
        // PendingIntent, with the class name set on that intent.
        Intent tap = shadowOf(shadowOf(notifications).getNotification(14).contentIntent).getSavedIntent();
        tap.setClassName(activity, AvActivity.class.getName());
        AvActivity opened = Robolectric.buildActivity(AvActivity.class, tap).setup().get();
        SignedAvApp.waitForTop(opened, top -> top instanceof ScanResultsController);
    }

    @Test
    public void aFailedScanIsNotifiedWithRetry() throws Exception {
        // With the signature server closed before the scan, the scan cannot get its database and
        // ends as failed.
        signatures.close();
        AvActivity activity = ScanStart.signedInDashboard();

        ScanStart.click(activity, R.id.dashboardScanButtonText);
        ScanStart.runRequestedScanService();
        ScanStart.leaveTheApp();

        // The failure replaces the scan's notification under the same id, 14.
        SignedAvApp.waitFor(() -> "Scan failed".equals(ScanStart.notificationTitle(14)));
        Notification failed = shadowOf(notifications).getNotification(14);
        assertEquals("RETRY", failed.actions[0].title.toString());
        // The RETRY action's saved intent starts a scan again with ScanReason.TRAY as its reason.
        Intent retry = shadowOf(failed.actions[0].actionIntent).getSavedIntent();
        assertEquals("action.start_scan", retry.getAction());
        assertEquals(ScanReason.TRAY, retry.getParcelableExtra("reason", ScanReason.class));
    }

    @Test
    public void theStopActionOfTheNotificationStopsTheScan() throws Exception {
        // Three thousand files keep the scan running long enough for the test to see progress
        // above zero and send Stop before the scan ends.
        for (int i = 0; i < 3000; i++) {
            ScanStart.writeFile("Pictures/file" + i + ".bin", "content of file " + i);
        }
        AvActivity activity = ScanStart.signedInDashboard();
        DashboardScreen dashboard = (DashboardScreen) ScanStart.top(activity);
        ScanStart.click(activity, R.id.dashboardScanButtonText);
        ServiceController<AntivirusScanService> service = ScanStart.runRequestedScanService();
        SignedAvApp.waitFor(() -> {
            Notification shown = shadowOf(notifications).getNotification(14);
            return shown != null && shown.extras.getInt(Notification.EXTRA_PROGRESS) > 0;
        });

        Intent stop = shadowOf(shadowOf(notifications).getNotification(14).actions[0].actionIntent).getSavedIntent();
        // Delivers the Stop intent as a second start command (start id 2, after id 1 from
        // runRequestedScanService), as the system would when the action is tapped.
        service.withIntent(stop).startCommand(0, 2);

        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // The scanner's static scanStopped flag shows that the scan itself stopped, not only the
        // service.
        SignedAvApp.waitFor(() -> scanner.ScanManager.scanStopped);
        // the dashboard no longer shows the scan running
        SignedAvApp.waitFor(() -> !dashboard.isInScanningMode());
    }

    @Test
    public void afterAScanTheWeeklyReminderIsScheduled() throws Exception {
        AvActivity activity = ScanStart.signedInDashboard();

        ScanStart.scanToTheResults(activity);
        SignedAvApp.waitFor(() -> {
            try {
                // get() blocks on the future. Its checked exceptions are rethrown as
                // AssertionError because the waitFor lambda cannot throw them.
                List<WorkInfo> reminders = WorkManager.getInstance(activity).getWorkInfosByTag("reminder_weekly_scan").get();
                return reminders.size() == 1 && reminders.get(0).getState() == WorkInfo.State.ENQUEUED;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /**
     * The first scan downloads the signature database from the stand-in; the remote version can't
     * be read (its address is kept encrypted), so the next scan keeps the stored database.
     */
    @Test
    public void theSignatureDatabaseIsDownloadedOnceAndTheNextScanGoesOn() throws Exception {
        // The first scan downloads the database once and stores it as the virusdatabase file.
        AvActivity activity = ScanStart.signedInDashboard();
        ScanStart.scanToTheResults(activity);
        assertEquals(1, signatures.downloads.get());
        assertTrue(activity.getDatabasePath("virusdatabase").exists());

        ScanStart.click(activity, R.id.ctaRestartScan);
        ScanStart.runRequestedScanService();
        // Right after the restart, the dashboard is back on top. The results screen returns when
        // the second scan ends, and the download count stays at one.
        assertTrue(ScanStart.top(activity) instanceof DashboardScreen);
        SignedAvApp.waitForTop(activity, top -> top instanceof ScanResultsController);
        assertEquals(1, signatures.downloads.get());
    }

    /** No first-scan prompt before onboarding was shown (LaunchFlowTest sees it posted after). */
    @Test
    public void noFirstScanPromptBeforeOnboarding() {
        // Launches with no link and without the onboarding flag, then lets three seconds of wall
        // clock pass through waitFor. Notification 14, the id checked for the prompt, must still
        // be absent.
        SignedAvApp.launch(null);
        long end = System.currentTimeMillis() + 3_000;
        SignedAvApp.waitFor(() -> System.currentTimeMillis() > end);
        assertNull(ScanStart.notificationTitle(14));
    }

    /**
     * No first-scan prompt once a scan is stored: a scan started from the scan link before
     * onboarding, which then is shown.
     */
    @Test
    public void noFirstScanPromptOnceAScanIsStored() throws Exception {
        // The scan link opens the sign-in screen for the anonymous user before onboarding, so
        // signUp can run directly and the scan then stores its result.
        AvActivity activity = SignedAvApp.launch("http://app.vendor.example/antivirus/scan");
        ScanStart.signUp(activity);
        ScanStart.scanToTheResults(activity);
        // Clears the scan's own notifications, so anything under id 14 after the wait could only
        // be the prompt.
        NotificationManagerCompat.from(activity).cancelAll();

        // Marks onboarding as shown, using the same preference key as ScanStart.launchDashboard.
        // The wait below gives a prompt time to be posted if one were due.
        activity.getSharedPreferences(activity.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("com.anchorfree.prefs.CommonPreferences.onboarding", true).commit();
        long end = System.currentTimeMillis() + 3_000;
        SignedAvApp.waitFor(() -> System.currentTimeMillis() > end);
        assertNull(ScanStart.notificationTitle(14));
    }
}
