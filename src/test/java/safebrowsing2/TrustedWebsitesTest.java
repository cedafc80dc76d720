/*
 * Drives the trusted-websites presenter through a subject of screen events. The presenter is built
 * from the test helpers' permission checker, whitelist and settings, plus a feature toggle. The
 * test grants the accessibility service in the settings and waits for the screen to show safe
 * browsing off. It then sends the toggle event and waits for the screen to show it on. The await
 * helper polls the presenter's emissions while running the main looper.
 */
package safebrowsing2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.notifications.TimedLink;
import app.safebrowsing6.NorneZoEvent;
import app.safebrowsing6.NorneZoUiData;
import app.safebrowsing6.NorneZoViewModel;
import app.safebrowsing6.PermissionsRequestEvent;
import app.safebrowsing6.SafeBrowsingToggledUiEvent;
import app.safebrowsing6.WhitelistItemRemoveUiEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.net.URL;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import safebrowsing.SafeBrowsingToggle;

/** The trusted-websites presenter (NorneZoViewModel, injected as NorneZoPresenter) over safe_browsing.db. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrustedWebsitesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SafeBrowsingGraph graph = new SafeBrowsingGraph(app);
    private final TestParts parts = new TestParts(app, graph);
    private final PublishSubject<NorneZoEvent> events = PublishSubject.create();

    @Test
    public void switchingOnWithTheServiceEnabledTurnsSafeBrowsingOn() {
        // Granting the service first means switching on should not need the permission screen.
        parts.setServiceEnabled(true);
        // A feature toggle that answers true for this presenter.
        TestObserver<NorneZoUiData> screen = presenter(() -> Observable.just(true)).observe(events).test();
        // Waits for the initial off state before toggling, so the later on state is the result of
        // the event.
        await(screen, data -> !data.isSafeBrowsingEnabled());

        events.onNext(new SafeBrowsingToggledUiEvent("scn_safebrowsing", true));

        NorneZoUiData on = await(screen, NorneZoUiData::isSafeBrowsingEnabled);
        // Expected false because the service was granted beforehand.
        assertFalse(on.getShowSafeBrowsingPermissionScreen());
        assertTrue(on.isSafeBrowsingFeatureActive());
    }

    /** As NorneZoSubcomponent makes it: permission checker, whitelist, settings, feature toggle. */
    private NorneZoViewModel presenter(SafeBrowsingToggle toggle) {
        return parts.injected(new NorneZoViewModel(parts.permissions(), parts.whitelist(), parts.settings(toggle), toggle));
    }

    private static NorneZoUiData await(TestObserver<NorneZoUiData> screen, Predicate<NorneZoUiData> condition) {
        // Up to 300 rounds of 10 ms, about 3 s; each round runs the main looper and fails at once
        // if the stream has errored.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            screen.assertNoErrors();
            List<NorneZoUiData> values = screen.values();
            // Only the latest value is tested, so an earlier match that has since been replaced
            // does not count.
            if (!values.isEmpty() && condition.test(values.get(values.size() - 1))) {
                return values.get(values.size() - 1);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Reached only when nothing matched in time; the message lists every value seen.
        throw new AssertionError("screen data never matched; last: " + screen.values());
    }

    /**
     * Collects each link's URL and sorts in natural order (null comparator), so comparisons do not
     * depend on storage order.
     */
    private static List<String> hosts(List<TimedLink> list) {
        List<String> hosts = new ArrayList<>();
        for (TimedLink link : list) {
            hosts.add(link.getUrl());
        }
        hosts.sort(null);
        return hosts;
    }
}
