/*
 * Fills an AntivirusScanService's fields from the AppComponent. inject casts its argument and
 * hands it to injectAntivirusScanService. That method sets the notification factory, schedulers,
 * deep-link provider and a scan use case through the antivirus.scan member setters. Nothing is
 * cached here, so each inject call asks the component's providers again and builds fresh objects.
 */
package app.inject;

import android.content.Context;
import androidx.core.app.NotificationManagerCompat;
import antivirus.scan.ScanNotificationController;
import app.activity.ActivityTracker;
import app.debugflags.ScanManager;
import app.reminder.WorkManagerReminderScheduler;
import app.scan5.ScanNavigator;
import app.rx.Schedulers2;
import com.anchorfree.antivirusbackground.AntivirusScanService;
import dagger.android.AndroidInjector;

@SuppressWarnings("all") public final class AntivirusScanServiceInjector implements AndroidInjector {
  public final AppComponent component;

  public AntivirusScanServiceInjector(AppComponent component) {
    this.component = component;
  }

  /**
   * Returns the same instance it was given, after four setter calls made in a fixed order.
   */
  private AntivirusScanService injectAntivirusScanService(AntivirusScanService instance) {
    // createAvNotification is called here and again for the ScanNotificationController below, so
    // the service and the controller each get the result of a separate call.
    antivirus.scan.AntivirusScanServiceInjector.injectAntivirusNotificationFactory(instance, this.component.createAvNotification());
    antivirus.scan.AntivirusScanServiceInjector.injectAppSchedulers(instance, (Schedulers2) this.component.appSchedulersProvider.get());
    antivirus.scan.AntivirusScanServiceInjector.injectDeeplinkProvider(instance, (ScanNavigator) this.component.notificationFactory.get());
    // A new ReminderScheduler wraps the app's WorkManager (WorkManagerModule) on each injection (component.workManagerProvider,
    // despite its name, gives the native signature provider). Each cast throws ClassCastException
    // if its provider yields another type.
    antivirus.scan.AntivirusScanServiceInjector.injectScanUseCase(instance, new ScanNotificationController((ScanManager) this.component.scanUseCaseProvider.get(), new WorkManagerReminderScheduler(() -> workmanager.WorkManagerModule.INSTANCE.provideWorkManager$ultraav((Context) this.component.contextFactory.get())), (NotificationManagerCompat) this.component.appUpdateProvider.get(), this.component.createAvNotification(), (ActivityTracker) this.component.activityCallbacksProvider.get(), (Schedulers2) this.component.appSchedulersProvider.get()));
    return instance;
  }

  @Override
  public void inject(Object antivirusScanService) {
    // Any argument that is not an AntivirusScanService fails here with ClassCastException, before
    // any field is set.
    injectAntivirusScanService((AntivirusScanService) antivirusScanService);
  }
}
