package antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.reminder.WorkManagerReminderScheduler;

import com.anchorfree.reminder.ReminderWorkerFactory;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import reminder.ReminderFactory;

/**
 * The weekly reminder: WorkManager builds ReminderWorker through the app's worker factory, and the
 * worker posts the weekly scan notification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScanTestApp.class)
public class WeeklyReminderTest {
    private ScanTestApp app;

    @Before
    public void setUp() throws Exception {
        app = (ScanTestApp) RuntimeEnvironment.getApplication();
        app.build();
    }

    @After
    public void tearDown() {
        app.chain.close();
    }

    @Test
    public void reminderWorkerRunsThroughTheWorkerFactoryAndPostsTheReminder() throws Exception {
        ReminderFactory reminders = new ReminderFactory(app, app.notificationManager, app.notifications);
        app.chain.workerFactory.addFactory(new ReminderWorkerFactory(reminders));

        new WorkManagerReminderScheduler(() -> WorkManager.getInstance(app))
                .scheduleReminder(ReminderFactory.WEEKLY_SCAN_REMINDER, Duration.ZERO, false);

        long end = System.currentTimeMillis() + 30_000;
        List<WorkInfo> work;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            work = WorkManager.getInstance(app).getWorkInfosByTag(ReminderFactory.WEEKLY_SCAN_REMINDER).get();
        } while (!work.get(0).getState().isFinished() && System.currentTimeMillis() < end);

        assertEquals(WorkInfo.State.SUCCEEDED, work.get(0).getState());
        assertEquals(1, reminders.count(ReminderFactory.WEEKLY_SCAN_REMINDER));
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(14);
        assertEquals("Time for your weekly scan", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("channel: Weekly scan", posted.getChannelId());
    }
}
