package antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.debugflags.InProgress;
import app.debugflags.ScanProgressCompleted;
import app.debugflags.ScanState;
import app.scan.events.ScanReason;
import app.scan4.ScanResult;

import com.anchorfree.maxsecure.SignaturesUpdateException;

import io.reactivex.rxjava3.observers.TestObserver;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanStopAndUpdateTest {
    private ScanChain chain;

    @Before
    public void setUp() throws Exception {
        chain = new ScanChain(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        chain.close();
    }

    @Test
    public void disposingTheScanStopsTheEngineMidway() throws Exception {
        for (int i = 0; i < 3000; i++) {
            ScanChain.writeFile("Pictures/file" + i + ".bin", "content of file " + i);
        }
        TestObserver<ScanState> states = chain.scanManager.scanProgressStream().test();
        TestObserver<ScanResult> scan = chain.scanManager.startScan(ScanReason.UI).test();
        long end = System.currentTimeMillis() + 30_000;
        while (states.values().stream().noneMatch(s -> s instanceof InProgress && ((InProgress) s).getPercent() > 0)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }

        scan.dispose();

        assertTrue(chain.engine.stopRequested);
        assertTrue(scanner.ScanManager.scanStopped);
        chain.engine.scanThread.join(10_000);
        assertFalse(chain.engine.scanThread.isAlive());
        assertTrue(chain.engine.scanState < chain.engine.pendingCount);
        assertFalse(states.values().contains(ScanProgressCompleted.INSTANCE));
    }

    @Test
    public void signatureDatabaseIsDownloadedOnceAndTheScanGoesOnWithoutTheRemoteVersion() throws Exception {
        ScanChain.await(chain.scanManager.startScan(ScanReason.UI).test()).assertComplete();
        assertEquals(1, chain.server.downloads.get());
        assertTrue(chain.app.getDatabasePath("virusdatabase").exists());

        // The remote version cannot be read (its address is kept encrypted), so the stored
        // database is kept and the second scan runs without a download.
        ScanChain.await(chain.scanManager.startScan(ScanReason.UI).test()).assertComplete();
        assertEquals(1, chain.server.downloads.get());
    }

    @Test
    public void failedSignatureDownloadFailsTheScan() throws Exception {
        chain.server.close();

        TestObserver<ScanResult> scan = ScanChain.await(chain.scanManager.startScan(ScanReason.UI).test());

        scan.assertError(SignaturesUpdateException.class);
        assertFalse(chain.app.getDatabasePath("virusdatabase").exists());
    }
}
