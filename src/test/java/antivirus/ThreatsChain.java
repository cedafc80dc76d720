package antivirus;

import android.app.Application;
import android.content.Intent;

import app.activity.ActivityResult;
import app.activity.ActivityResultObserver;
import app.antivirus.threats.DeleteThreatsHandler;
import app.antivirus.threats.IgnoreThreatsHandler;
import app.antivirus.threats.UnIgnoreThreatsHandler;
import app.delete.DeleteRepository;
import app.delete.FileProvider;
import app.delete.ThreatManager;
import app.events.core.IgnoredThreatsEventTransformer;
import app.features2.InterstitialRepository;
import app.features2.NativeAdsRepository;
import app.scan.ScanStateTransformer;
import app.scan.events.ScanReason;
import app.features2.AuthStep;
import app.inject.NoOpSafeBrowsingSettings;
import app.scan2.InfectedDao;
import app.threat.ThreatUiTransformer;
import app.time.SystemClockTime;
import app.threat.operation.ThreatOperations;

import com.squareup.moshi.Moshi;

import analytics.ThreatStateTransformer;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.io.IOException;

import scan.database.DatabaseModule;
import tracking.source.UcrDispatcher;

/**
 * The dashboard's and threat screens' presenters over the scan chain, each built as the graph's
 * injectors build it (AntivirusDashboardViewInjector, ScanResultsViewControllerInjector2,
 * ResolveThreatInjector, IgnoredThreatsInjector), for tests.
 */
public final class ThreatsChain implements AutoCloseable {
    public static final String EICAR = ScanChain.EICAR;
    final ScanChain scan;
    public final AntivirusScannerImpl scanManager;
    public final InfectedRepositoryImpl infected;
    public final LastScanResultUseCaseImpl lastScan;
    public final ThreatIgnoreRepository ignoredThreats;
    public final ThreatManager threatManager;
    public final ThreatOperations operations;
    public final NativeAdsRepository nativeAds = NativeAdsRepository.Companion.getEMPTY();
    public final UcrDispatcher ucr = new UcrDispatcher();
    /** The results of the system's uninstall screen, as the activity would hand them back. */
    public final PublishSubject<ActivityResult> uninstallResults = PublishSubject.create();
    public Intent lastUninstallIntent;
    /** The scanner as the graph gives it to the dashboard: it checks the storage permission. */
    public final AntivirusScannerImpl dashboardScanner;
    private final Application app;
    private final DetectedThreatsStreamImpl threats;

    public ThreatsChain(Application app) throws Exception {
        this.app = app;
        scan = new ScanChain(app);
        scanManager = scan.scanManager;
        infected = new InfectedRepositoryImpl(new InfectedDao(DatabaseModule.INSTANCE.provideFullInfectedDao(scan.db)), scan.schedulers);
        ignoredThreats = new ThreatIgnoreRepository(infected);
        threats = new DetectedThreatsStreamImpl(scan.scanRepository);
        lastScan = new LastScanResultUseCaseImpl(scan.scanRepository, threats,
                new LastScanAppsUseCaseImpl(scan.scanRepository, threats), scan.scanManager);
        ActivityResultObserver activityResults = (intent, requestCode) -> {
            lastUninstallIntent = intent;
            return uninstallResults.firstElement();
        };
        threatManager = new ThreatManager(activityResults, app.getPackageManager(), ignoredThreats,
                new ThreatDeleterImpl(infected), new FileProvider(new DeleteRepository()), scan.schedulers);
        Moshi moshi = new Moshi.Builder().build();
        dashboardScanner = new AntivirusScannerImpl(new StoragePermissionChecker(app), scan.antivirus,
                new IgnoredThreatsResultProcessor(scan.scanResults, ignoredThreats), moshi,
                SystemClockTime.INSTANCE, scan.schedulers, ucr);
        dashboardScanner.initialize().blockingAwait();
        operations = new ThreatOperations(threatManager, new DeleteThreatsHandler(moshi, ucr),
                new UnIgnoreThreatsHandler(moshi, ucr), new IgnoreThreatsHandler(moshi, ucr));
    }

    public static java.io.File writeFile(String relativePath, String content) throws IOException {
        return ScanChain.writeFile(relativePath, content);
    }

    /** Runs the main looper (and its clock) until the consumer ends or 30 s have passed. */
    public static <T, C extends io.reactivex.rxjava3.observers.BaseTestConsumer<T, C>> C await(C consumer) throws InterruptedException {
        return ScanChain.await(consumer);
    }

    /** Runs the main looper and the other threads for about the given time. */
    public static void pause(long millis) throws InterruptedException {
        ScanChain.await(io.reactivex.rxjava3.core.Completable.timer(millis, java.util.concurrent.TimeUnit.MILLISECONDS).test());
    }

    /** Runs one full scan to its end, as the scan service does. */
    public void runScan() throws InterruptedException {
        ScanChain.await(scan.scanManager.startScan(ScanReason.UI).test()).assertComplete();
    }

    /** Runs the scan that the dashboard started, as the scan service runs it. */
    public void runDashboardScan() throws InterruptedException {
        ScanChain.await(dashboardScanner.startScan(ScanReason.UI).test()).assertComplete();
    }

    public app.rx.Schedulers2 schedulers() {
        return scan.schedulers;
    }

    /** The storage-permission check the graph gives the permission screen's presenter. */
    public crypto.PermissionChecker storagePermissions() {
        return new StoragePermissionChecker(app);
    }

    public app.debugflags.LastScanRepository lastScanRepository() {
        return lastScan;
    }

    /**
     * The dashboard's presenter: the scan is started through the scan service's launcher, its
     * progress comes through the interactor that shows the (absent) interstitial at its end. The
     * graph's RequiredStepsUseCase is not in the build yet, so no step is required here.
     */
    public ScanStateTransformer dashboardPresenter() {
        LastScanResultUseCaseImpl last = new LastScanResultUseCaseImpl(scan.scanRepository, threats,
                new LastScanAppsUseCaseImpl(scan.scanRepository, threats), dashboardScanner);
        return withDefaults(new ScanStateTransformer(last, new ScanServiceLauncher(app, dashboardScanner),
                new ScanProgressInteractor(dashboardScanner, InterstitialRepository.Companion.getEMPTY()), nativeAds,
                () -> io.reactivex.rxjava3.core.Observable.just(AuthStep.NONE),
                new NoOpSafeBrowsingSettings()));
    }

    public ThreatStateTransformer resultsPresenter() {
        return withDefaults(new ThreatStateTransformer(lastScan, operations, nativeAds));
    }

    public ThreatUiTransformer resolvePresenter() {
        return withDefaults(new ThreatUiTransformer(operations));
    }

    public IgnoredThreatsEventTransformer ignoredPresenter() {
        return withDefaults(new IgnoredThreatsEventTransformer(ignoredThreats, operations, nativeAds));
    }

    private <P extends app.activity.BaseViewModel<?, ?>> P withDefaults(P presenter) {
        presenter.setAppSchedulers(scan.schedulers);
        presenter.setUcr(ucr);
        return presenter;
    }

    @Override
    public void close() {
        scan.close();
    }
}
