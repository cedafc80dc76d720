/*
 * An RxJava Consumer that, on each emitted number, posts its stored notification through the
 * controller's notification manager, but only while no activity is started.
 */
package antivirus.scan;

import android.app.Notification;

import io.reactivex.rxjava3.functions.Consumer;

import app.android.platform.ForegroundStreamProvider;
import app.activity.ActivityStates;

public final class ScanNotificationConsumer implements Consumer {
    public final Notification notification;
    public final ScanNotificationController service;

    public ScanNotificationConsumer(ScanNotificationController scanNotificationController, Notification notification) {
        this.service = scanNotificationController;
        this.notification = notification;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        ((Number) obj).longValue();
        // If any activity is started, the emission is dropped and nothing is posted.
        if (ActivityStates.getHasNoStartedActivities((ForegroundStreamProvider) this.service.appForegroundHandler)) {
            // Posting again with id 14 replaces the earlier notification that has the same id
            // instead of adding another.
            this.service.notificationManager.notify(14, this.notification);
        }
    }
}
