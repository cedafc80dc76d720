/*
 * Lets code outside AntivirusScanService assign its collaborators: each static method writes one
 * dependency into the matching field of the given service. The methods are independent, so any
 * order works, but a field stays unset until its method has run.
 */
package antivirus.scan;

import com.anchorfree.antivirusbackground.AntivirusScanService;

import notifications.AntivirusNotificationFactory;
import app.rx.Schedulers2;
import app.scan5.ScanNavigator;
import app.debugflags.ScanLauncher;

public abstract class AntivirusScanServiceInjector {

    /**
     * A later call replaces the value set by an earlier one.
     */
    public static void injectScanUseCase(AntivirusScanService service, ScanLauncher scanUseCase) {
        service.scanUseCase = scanUseCase;
    }

    public static void injectDeeplinkProvider(AntivirusScanService service, ScanNavigator deeplinkProvider) {
        service.deeplinkProvider = deeplinkProvider;
    }

    public static void injectAntivirusNotificationFactory(AntivirusScanService service, AntivirusNotificationFactory antivirusNotificationFactory) {
        service.antivirusNotificationFactory = antivirusNotificationFactory;
    }

    public static void injectAppSchedulers(AntivirusScanService service, Schedulers2 appSchedulers) {
        service.appSchedulers = appSchedulers;
    }
}
