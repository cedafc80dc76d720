package app.workers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import app.appinfo.InstalledAppShortInfo;
import app.debugflags.ScanState;
import app.features.InstalledAppsRepository;
import app.product.InstalledAppInfo;
import app.rx.DefaultThreadSchedulers;
import app.scan4.ScanResult;
import app.time.SystemClockTime;

import com.jakewharton.rxrelay3.PublishRelay;
import com.obvivik.scan.server.SignatureServer;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.TestObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FullScanTest {

    @Test
    public void findsEicarFileOnExternalStorage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WorkManager.initialize(context, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        SignatureServer server = SignatureServer.start(new File("src/main/assets/virusdatabase"));
        File eicar = new File(Environment.getExternalStorageDirectory(), "Download/eicar.com");
        eicar.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(eicar)) {
            out.write("X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*".getBytes(StandardCharsets.US_ASCII));
        }
        ScanManager scanner = new ScanManager(context, ScannerFactory.INSTANCE.scanner$maxsecure_release(),
                new DefaultThreadSchedulers(), new NoApps(), SystemClockTime.INSTANCE);
        scanner.setup().blockingAwait();
        PublishRelay<ScanState> progress = PublishRelay.create();
        TestObserver<ScanResult> result = scanner.fullScan("scan-1", progress).test();
        long end = System.currentTimeMillis() + 30_000;
        while (!result.await(20, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        server.close();
        result.assertNoErrors().assertComplete();
        ScanResult scan = result.values().get(0);
        assertEquals(1, scan.getFoundInfections().size());
        assertEquals(eicar.getPath(), scan.getFoundInfections().iterator().next().getPath());
    }

    static final class NoApps implements InstalledAppsRepository {
        @Override
        public Observable<Boolean> observeAppInstalled(String packageName) {
            return Observable.just(false);
        }

        @Override
        public InstalledAppShortInfo getApplicationInfo(String packageName) {
            throw new IllegalArgumentException(packageName);
        }

        @Override
        public Single<Set<InstalledAppInfo>> getInstalledAppsInfo() {
            return Single.just(Set.of());
        }
    }
}
