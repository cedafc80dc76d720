package antivirus;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.WorkManager;

import antivirus.notifications.AntivirusNotificationProvider;
import antivirus.notifications.NotificationChannelFactory;
import antivirus.notifications.NotificationChannelsSetup;
import antivirus.scan.AntivirusScanServiceInjector;
import antivirus.scan.ScanNotificationController;

import app.android.platform.ForegroundStreamProvider;
import app.notification.DefaultParserConfig;
import app.notification.NotificationFactory;
import app.notification.RecommendationNotificationParser;
import app.notification.ServiceNotificationParser;
import app.reminder.WorkManagerReminderScheduler;
import app.scan5.ScanNavigator;

import com.anchorfree.antivirusbackground.AntivirusScanService;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The app as far as the scan service needs it: it injects AntivirusScanService the way the graph's
 * AntivirusScanServiceInjector does, with the scan chain built by ScanChain.
 */
public class ScanTestApp extends Application implements HasAndroidInjector {
    ScanChain chain;
    NotificationManagerCompat notificationManager;
    AntivirusNotificationProvider notifications;
    final ForegroundStreamProvider activityTracker = new ForegroundStreamProvider();

    /** Opens the scan results; the app's DeeplinkIntentFactory builds the same kind of intent. */
    static final class ResultsNavigator implements ScanNavigator {
        private final Application app;

        ResultsNavigator(Application app) {
            this.app = app;
        }

        @Override
        public Intent startScanAutomaticallyIntent(String source) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("demosecure://scan?start=true&source=" + source)).setPackage(app.getPackageName());
        }

        @Override
        public Intent dashboardScanIntent(String source) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("demosecure://scan?source=" + source)).setPackage(app.getPackageName());
        }
    }

    void build() throws Exception {
        chain = new ScanChain(this);
        registerActivityLifecycleCallbacks(activityTracker);
        notificationManager = NotificationChannelsSetup.provideNotificationManagerWithChannels(
                new NotificationChannelFactory(getResources()), NotificationManagerCompat.from(this));
        DefaultParserConfig parserConfig = new DefaultParserConfig(null);
        notifications = new AntivirusNotificationProvider(this,
                new NotificationFactory(this, new RecommendationNotificationParser(parserConfig), new ServiceNotificationParser(parserConfig)),
                new ResultsNavigator(this));
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return instance -> {
            AntivirusScanService service = (AntivirusScanService) instance;
            AntivirusScanServiceInjector.injectAntivirusNotificationFactory(service, notifications);
            AntivirusScanServiceInjector.injectAppSchedulers(service, chain.schedulers);
            AntivirusScanServiceInjector.injectDeeplinkProvider(service, new ResultsNavigator(this));
            AntivirusScanServiceInjector.injectScanUseCase(service, new ScanNotificationController(
                    chain.scanManager,
                    new WorkManagerReminderScheduler(() -> WorkManager.getInstance(this)),
                    notificationManager,
                    notifications,
                    activityTracker,
                    chain.schedulers));
        };
    }
}
