package safebrowsing2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.garlabex.GarlaBexTransformer;
import app.garlabex.GarlaBexUiEvent;
import app.garlabex.LeaveEvent;
import app.garlabex.LeaveSiteUiEvent;
import app.notifications.LinkGroup;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.net.URL;
import java.util.List;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The site-blocked screen's presenter (GarlaBexTransformer) as SiteBlockedViewControllerMembersInjector makes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SiteBlockedPresenterTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SafeBrowsingGraph graph = new SafeBrowsingGraph(app);
    private final TestParts parts = new TestParts(app, graph);
    private final PublishSubject<LeaveEvent> events = PublishSubject.create();
    private UrlFraudDetector detector;

    @After
    public void tearDown() {
        parts.close();
    }

    @Before
    public void setUp() {
        // app/di/ProviderFactory case 14 for the presenter, app/SwitchingProvider case 5 for the detector
        parts.injected(new GarlaBexTransformer(parts.whitelist())).observe(events).test();
        detector = new UrlFraudDetector(parts.blacklist(), parts.whitelist());
        parts.idle();
    }

    @Test
    public void trustingTheSiteWhitelistsItsHostSoTheNextVisitIsNotBlocked() throws Exception {
        URL url = new URL("http://login.phishing-bank.test/account");
        assertEquals("test.phishing-bank.*", detector.isUrlFraud(url).blockingGet().getUrl());

        events.onNext(new GarlaBexUiEvent("scn_safebrowsing_warning", "btn_trust", url));

        awaitRows(List.of("login.phishing-bank.test"));
        assertNull(detector.isUrlFraud(new URL("https://login.phishing-bank.test/other")).blockingGet());
        // the trust is for the host only
        assertEquals("test.phishing-bank.*", detector.isUrlFraud(new URL("http://phishing-bank.test/")).blockingGet().getUrl());
    }

    @Test
    public void leavingTrustsNothing() throws Exception {
        events.onNext(new LeaveSiteUiEvent("scn_safebrowsing_warning", "btn_ok", new URL("http://fake-shop.test/")));
        parts.idle();

        assertEquals(List.of(), graph.rows("SELECT url FROM WhitelistEntity"));
        LinkGroup group = detector.isUrlFraud(new URL("http://fake-shop.test/")).blockingGet();
        assertEquals(ThreatType.FRAUD, ThreatType.Companion.getDescription(group.getLabels().get(0)));
    }

    @Test
    public void trustingTheSameHostAgainKeepsOneEntry() throws Exception {
        URL url = new URL("http://fake-shop.test/");
        events.onNext(new GarlaBexUiEvent("scn_safebrowsing_warning", "btn_trust", url));
        awaitRows(List.of("fake-shop.test"));

        events.onNext(new GarlaBexUiEvent("scn_safebrowsing_warning", "btn_trust", url));
        parts.idle();

        assertEquals(List.of("fake-shop.test"), graph.rows("SELECT url FROM WhitelistEntity"));
    }

    private void awaitRows(List<String> expected) throws Exception {
        for (int i = 0; i < 300 && !expected.equals(graph.rows("SELECT url FROM WhitelistEntity")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(expected, graph.rows("SELECT url FROM WhitelistEntity"));
    }
}
