package antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.debugflags.ScanProgressCompleted;
import app.debugflags.ScanState;
import app.scan.events.ScanReason;
import app.scan4.InfectionModel;
import app.scan4.ScanResult;

import io.reactivex.rxjava3.observers.TestObserver;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AntivirusScannerImplTest {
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
    public void fullScanStoresTheEicarFileAsAThreat() throws Exception {
        File eicar = ScanChain.writeFile("Download/eicar.com", ScanChain.EICAR);
        ScanChain.writeFile("Documents/notes.txt", "nothing to see");
        TestObserver<ScanState> states = chain.scanManager.scanProgressStream().test();

        ScanChain.await(chain.scanManager.startScan(ScanReason.UI).test()).assertComplete();

        ScanResult stored = ScanChain.await(chain.scanRepository.lastScanResultStream().take(1).test()).values().get(0);
        assertEquals(1, stored.getFoundInfections().size());
        InfectionModel infection = stored.getFoundInfections().iterator().next();
        assertEquals(eicar.getPath(), infection.getPath());
        assertEquals("EICAR-Test-File", infection.getMalwareList().get(0).getName());
        List<ScanState> seen = states.values();
        assertEquals(ScanProgressCompleted.INSTANCE, seen.get(seen.size() - 1));
    }

    @Test
    public void cleanDeviceGivesNoThreats() throws Exception {
        ScanChain.writeFile("Documents/notes.txt", "nothing to see");

        ScanResult result = ScanChain.await(chain.scanManager.startScan(ScanReason.UI).test()).values().get(0);

        assertTrue(result.getFoundInfections().isEmpty());
        assertEquals(0, result.getFoundNotIgnoredThreatCount());
    }
}
