package antivirus;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;

import androidx.work.Configuration;
import androidx.work.DelegatingWorkerFactory;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import app.appinfo.InstalledAppShortInfo;
import app.features.InstalledAppsRepository;
import app.product.InstalledAppInfo;
import app.rx.DefaultThreadSchedulers;
import app.scan2.InfectedDao;
import app.scan2.ScanResultDao;
import app.time.SystemClockTime;
import app.workers.ScannerFactory;

import com.anchorfree.antivirusscandatabase.ScanResultDb;
import com.obvivik.scan.db.AppLocalDatabase;
import com.obvivik.scan.db.VirusDatabase;
import com.obvivik.scan.server.SignatureServer;
import com.squareup.moshi.Moshi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.BaseTestConsumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowEnvironment;

import scan.database.DatabaseModule;
import tracking.source.UcrDispatcher;

/**
 * The scan chain built as the app's graph builds it (DependencyProvider case 7 for the
 * AntivirusScanner, SwitchingProvider case 23 for the engine, DatabaseModule for the scan-result
 * database, SystemServiceProvider ids 14 and 17 for the repositories), for tests.
 */
final class ScanChain implements AutoCloseable {
    static final String EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";

    final Application app;
    final DefaultThreadSchedulers schedulers = new DefaultThreadSchedulers();
    final scanner.ScanManager engine = ScannerFactory.INSTANCE.scanner$maxsecure_release();
    final app.workers.ScanManager antivirus;
    final ScanResultDb db;
    final ScanResultDao scanResults;
    final AntivirusScanRepository scanRepository;
    final ThreatIgnoreRepository ignoredThreats;
    final AntivirusScannerImpl scanManager;
    final SignatureServer server;
    final DelegatingWorkerFactory workerFactory = new DelegatingWorkerFactory();

    ScanChain(Application app) throws Exception {
        this.app = app;
        // Singletons of the libraries and of the scanner outlive a test; each test starts anew.
        WorkManagerImpl.setDelegate(null);
        java.lang.reflect.Field defaultWorkManager = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        defaultWorkManager.setAccessible(true);
        defaultWorkManager.set(null, null);
        VirusDatabase.instance = null;
        AppLocalDatabase.instance = null;
        WorkManager.initialize(app, new Configuration.Builder()
                .setExecutor(Executors.newSingleThreadExecutor())
                .setWorkerFactory(workerFactory)
                .build());
        // The user has given the app all-files access, which the storage permission check asks for.
        ShadowEnvironment.addExternalDir("emulated");
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        server = SignatureServer.start(new File("src/main/assets/virusdatabase"));
        antivirus = new app.workers.ScanManager(app, engine, schedulers, new PackageManagerApps(app.getPackageManager()), SystemClockTime.INSTANCE);
        db = DatabaseModule.INSTANCE.provideDb(app);
        scanResults = new ScanResultDao(DatabaseModule.INSTANCE.provideFullScanResultDao(db));
        scanRepository = new AntivirusScanRepository(scanResults, schedulers);
        ignoredThreats = new ThreatIgnoreRepository(new InfectedRepositoryImpl(new InfectedDao(DatabaseModule.INSTANCE.provideFullInfectedDao(db)), schedulers));
        scanManager = new AntivirusScannerImpl(
                new StoragePermissionChecker(app),
                antivirus,
                new IgnoredThreatsResultProcessor(scanResults, ignoredThreats),
                new Moshi.Builder().build(),
                SystemClockTime.INSTANCE,
                schedulers,
                new UcrDispatcher());
        scanManager.initialize().blockingAwait();
    }

    static File writeFile(String relativePath, String content) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.US_ASCII));
        }
        return file;
    }

    /** Runs the main looper (and its clock) until the consumer ends or 30 s have passed. */
    static <T, C extends BaseTestConsumer<T, C>> C await(C consumer) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!consumer.await(20, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        return consumer;
    }

    @Override
    public void close() {
        server.close();
        db.close();
    }

    /** The installed apps as the package manager knows them. */
    static final class PackageManagerApps implements InstalledAppsRepository {
        private final PackageManager packageManager;

        PackageManagerApps(PackageManager packageManager) {
            this.packageManager = packageManager;
        }

        @Override
        public Observable<Boolean> observeAppInstalled(String packageName) {
            return Observable.just(true);
        }

        @Override
        public InstalledAppShortInfo getApplicationInfo(String packageName) {
            try {
                ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
                return new InstalledAppShortInfo(info.sourceDir == null ? "" : info.sourceDir,
                        String.valueOf(info.loadLabel(packageManager)), 0L, Uri.EMPTY, packageName,
                        (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalArgumentException(packageName, e);
            }
        }

        @Override
        public Single<Set<InstalledAppInfo>> getInstalledAppsInfo() {
            return Single.just(Set.of());
        }
    }
}
