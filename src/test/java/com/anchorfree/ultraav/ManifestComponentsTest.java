package com.anchorfree.ultraav;

import static com.anchorfree.ultraav.SignedAvApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import com.anchorfree.reminder.ReminderWorker;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import reminder.ReminderFactory;

/**
 * The manifest's worker, created as Android creates it, gets its members from AvApp's graph (the
 * services, provider and receiver: the scan, safe-browsing, tracking, logs and update start tests).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SignedAvApp.class)
public class ManifestComponentsTest {

    @Test
    public void reminderWorker() throws Exception {
        AvApp app = (AvApp) RuntimeEnvironment.getApplication();
        // WorkManager's instance outlives a test (a process has one): this app's is made anew
        WorkManagerImpl.setDelegate(null);
        Field defaultWorkManager = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        defaultWorkManager.setAccessible(true);
        defaultWorkManager.set(null, null);
        WorkManager workManager = WorkManager.getInstance(app);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ReminderWorker.class).addTag(ReminderFactory.WEEKLY_SCAN_REMINDER).build();
        workManager.enqueue(request);
        waitFor(() -> {
            try {
                return workManager.getWorkInfoById(request.getId()).get().getState().isFinished();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.getId()).get().getState());
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(14);
        assertEquals("Time for your weekly scan", posted.extras.getString(Notification.EXTRA_TITLE));
    }
}
