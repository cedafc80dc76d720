package antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.scan.events.ScanReason;

import com.anchorfree.antivirusbackground.AntivirusScanService;
import com.jakewharton.rxrelay3.Relay;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * The scan as the app runs it: ScanServiceLauncher starts AntivirusScanService, which scans through
 * ScanNotificationController and posts notification 14 (scanning, completed or failed).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScanTestApp.class)
public class ScanServiceTest {
    private ScanTestApp app;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        app = (ScanTestApp) RuntimeEnvironment.getApplication();
        app.build();
        notifications = app.getSystemService(NotificationManager.class);
    }

    @After
    public void tearDown() {
        app.chain.close();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue("condition not met in 30 s", condition.getAsBoolean());
    }

    private ServiceController<AntivirusScanService> startFromTheApp() throws Exception {
        new ScanServiceLauncher(app, app.chain.scanManager).startScan().blockingAwait();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("action.start_scan", start.getAction());
        assertEquals(ScanReason.UI, start.getParcelableExtra("reason", ScanReason.class));
        ServiceController<AntivirusScanService> service = Robolectric.buildService(AntivirusScanService.class, start).create();
        // onCreate subscribes to the start commands on the single scheduler; on a device the start
        // command comes in a later main-loop message, by which time that subscription is made.
        Field relay = AntivirusScanService.class.getDeclaredField("startCommandsRelay");
        relay.setAccessible(true);
        waitFor(() -> {
            try {
                return ((Relay<?>) relay.get(service.get())).hasObservers();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        return service.startCommand(0, 1);
    }

    private String title(int id) {
        Notification notification = shadowOf(notifications).getNotification(id);
        return notification == null ? null : notification.extras.getString(Notification.EXTRA_TITLE);
    }

    @Test
    public void scanShowsProgressThenTheCompletedNotificationAndSchedulesTheWeeklyReminder() throws Exception {
        ScanChain.writeFile("Download/eicar.com", ScanChain.EICAR);
        ServiceController<AntivirusScanService> service = startFromTheApp();

        assertEquals(14, shadowOf(service.get()).getLastForegroundNotificationId());
        Notification scanning = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Stop", scanning.actions[0].title.toString());

        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        waitFor(() -> "1 threat found".equals(title(14)));
        Intent tap = shadowOf(shadowOf(notifications).getNotification(14).contentIntent).getSavedIntent();
        assertEquals("notification_click", tap.getData().getQueryParameter("source"));

        List<WorkInfo> reminders = WorkManager.getInstance(app).getWorkInfosByTag("reminder_weekly_scan").get();
        assertEquals(1, reminders.size());
        assertEquals(WorkInfo.State.ENQUEUED, reminders.get(0).getState());
    }

    @Test
    public void stopActionOfTheNotificationStopsTheScan() throws Exception {
        for (int i = 0; i < 3000; i++) {
            ScanChain.writeFile("Pictures/file" + i + ".bin", "content of file " + i);
        }
        ServiceController<AntivirusScanService> service = startFromTheApp();
        // The user stops the scan from the notification once it shows progress.
        waitFor(() -> {
            Notification shown = shadowOf(notifications).getNotification(14);
            return shown != null && shown.extras.getInt(Notification.EXTRA_PROGRESS) > 0;
        });

        Notification scanning = shadowOf(notifications).getNotification(14);
        Intent stop = shadowOf(scanning.actions[0].actionIntent).getSavedIntent();
        service.withIntent(stop).startCommand(0, 2);

        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        waitFor(() -> app.chain.engine.stopRequested);
        app.chain.engine.scanThread.join(10_000);
        assertTrue(app.chain.engine.scanState < app.chain.engine.pendingCount);
    }

    @Test
    public void failedScanPostsTheFailureNotificationWithRetry() throws Exception {
        app.chain.server.close();
        startFromTheApp();

        waitFor(() -> "Scan failed".equals(title(14)));
        Notification failed = shadowOf(notifications).getNotification(14);
        assertEquals("RETRY", failed.actions[0].title.toString());
        Intent retry = shadowOf(failed.actions[0].actionIntent).getSavedIntent();
        assertEquals("action.start_scan", retry.getAction());
        assertEquals(ScanReason.TRAY, retry.getParcelableExtra("reason", ScanReason.class));
    }

    @Test
    public void notificationChannelsAreSetUp() {
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, notifications.getNotificationChannel("channel: Main").getImportance());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notifications.getNotificationChannel("channel: Weekly scan").getImportance());
    }
}
