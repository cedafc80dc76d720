package antivirus;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import antivirus.scan.FirstScanNotificationDaemon;

import app.freeaccess.CommonPreferencesAppInfo;
import app.prefs2.StorageFactory;
import app.scan.events.ScanReason;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The first-scan prompt's rule: none before onboarding, none once a scan is stored (LaunchFlowTest
 * sees the started app post it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScanTestApp.class)
public class FirstScanPromptTest {
    private ScanTestApp app;
    private CommonPreferencesAppInfo appInfo;
    private FirstScanNotificationDaemon daemon;

    @Before
    public void setUp() throws Exception {
        app = (ScanTestApp) RuntimeEnvironment.getApplication();
        app.build();
        appInfo = new CommonPreferencesAppInfo(new StorageFactory(app.chain.schedulers)
                .createStorage(app.getSharedPreferences("app_info", Context.MODE_PRIVATE)), app);
        // As app/delete/SwitchingProvider case 1 builds it.
        daemon = new FirstScanNotificationDaemon(app.chain.scanRepository, appInfo, app.notifications,
                app.notificationManager, app.chain.schedulers);
    }

    @After
    public void tearDown() {
        app.chain.close();
    }

    private String prompt() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(14);
        return shown == null ? null : shown.extras.getString(Notification.EXTRA_TITLE);
    }

    @Test
    public void noPromptBeforeOnboardingOrAfterAScan() throws Exception {
        daemon.start();
        assertNull(prompt());

        ScanChain.await(app.chain.scanManager.startScan(ScanReason.UI).test()).assertComplete();
        app.notificationManager.cancelAll();
        appInfo.setOnboardingShown();
        assertNull(prompt());
    }
}
