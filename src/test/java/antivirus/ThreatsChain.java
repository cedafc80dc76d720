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
import app.features2.NativeAdsRepository;
import app.scan.events.ScanReason;
import app.scan2.InfectedDao;
import app.threat.ThreatUiTransformer;
import app.threat.operation.ThreatOperations;

import com.squareup.moshi.Moshi;

import analytics.ThreatStateTransformer;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.io.IOException;

import scan.database.DatabaseModule;
import tracking.source.UcrDispatcher;

/**
 * The results' and resolve sheet's presenters over the scan chain, each built as the graph's
 * injectors build it (ScanResultsViewControllerInjector2, ResolveThreatInjector), for the error
 * paths that the start tests (ThreatScreensFromStartTest) do not take.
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
    private final DetectedThreatsStreamImpl threats;

    public ThreatsChain(Application app) throws Exception {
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

    public ThreatStateTransformer resultsPresenter() {
        return withDefaults(new ThreatStateTransformer(lastScan, operations, nativeAds));
    }

    public ThreatUiTransformer resolvePresenter() {
        return withDefaults(new ThreatUiTransformer(operations));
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
