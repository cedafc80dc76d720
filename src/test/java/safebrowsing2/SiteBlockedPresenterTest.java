/*
 * Checks that trusting the same host twice leaves a single whitelist row. The site-blocked
 * screen's presenter is given the whitelist repository over the test graph's database and is
 * subscribed to the event subject in setUp. The test then sends trust events and polls the
 * whitelist table until it matches.
 */
package safebrowsing2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.garlabex.GarlaBexTransformer;
import app.garlabex.GarlaBexUiEvent;
import app.garlabex.LeaveEvent;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.net.URL;
import java.util.List;

import org.junit.Before;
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
    /**
     * A PublishSubject delivers only to subscribers present when an event is sent, so setUp
     * subscribes the presenter before any test sends one.
     */
    private final PublishSubject<LeaveEvent> events = PublishSubject.create();

    @Before
    public void setUp() {
        // app/di/ProviderFactory case 14
        parts.injected(new GarlaBexTransformer(parts.whitelist())).observe(events).test();
        parts.idle();
    }

    @Test
    public void trustingTheSameHostAgainKeepsOneEntry() throws Exception {
        URL url = new URL("http://fake-shop.test/");
        // A trust event for the URL; the stored row is expected to hold only the host, without
        // scheme or path.
        events.onNext(new GarlaBexUiEvent("scn_safebrowsing_warning", "btn_trust", url));
        // Polls because the row is not yet written when onNext returns.
        awaitRows(List.of("fake-shop.test"));

        // The same trust again; after idling, still one row is expected.
        events.onNext(new GarlaBexUiEvent("scn_safebrowsing_warning", "btn_trust", url));
        parts.idle();

        assertEquals(List.of("fake-shop.test"), graph.rows("SELECT url FROM WhitelistEntity"));
    }

    private void awaitRows(List<String> expected) throws Exception {
        // Up to 300 rounds of 10 ms, about 3 s, stopping early once the table matches.
        for (int i = 0; i < 300 && !expected.equals(graph.rows("SELECT url FROM WhitelistEntity")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(expected, graph.rows("SELECT url FROM WhitelistEntity"));
    }
}
