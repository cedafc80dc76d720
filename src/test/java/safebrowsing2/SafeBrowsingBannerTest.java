/*
 * Covers when the dashboard's safe-browsing banner and promo are shown. The visibility rules
 * combine a feature toggle, the settings storage and an availability object from the factories.
 * The banner presenter maps a subject of promo events to banner data. Tests send events, drive the
 * main looper until the expected data arrives, and also read the visibility streams directly.
 */
package safebrowsing2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.features2.AuthStep;
import app.safebrowsing4.CloseBannerUiEvent;
import app.safebrowsing4.PromoEvent;
import app.safebrowsing4.SafeBrowsingBannerMapper;
import app.safebrowsing4.SafeBrowsingBannerUiData;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import safebrowsing.SafeBrowsingToggle;

/**
 * The dashboard banner's presenter over the visibility rules (SafeBrowsingVisibilityUseCaseImpl),
 * with the feature toggle the graph binds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SafeBrowsingBannerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final TestParts parts = new TestParts(app, new SafeBrowsingGraph(app));
    /**
     * One toggle instance, handed to both the settings storage and the visibility rules so they
     * see the same feature state.
     */
    private final SafeBrowsingToggle boundToggle = (SafeBrowsingToggle) Factories.PRIMARY.get();
    /**
     * TestParts builds this once and returns the same object later, so the presenter and the
     * visibility rules share one settings store.
     */
    private final SafeBrowsingSettingsStorageImpl settings = parts.settings(boundToggle);
    private final SafeBrowsingVisibilityUseCaseImpl visibility =
            new SafeBrowsingVisibilityUseCaseImpl(boundToggle, settings, (app.safebrowsing.SafeBrowsingAvailability) Factories.TERTIARY.get());

    @Test
    public void closingTheBannerHidesItForGood() {
        PublishSubject<PromoEvent> events = PublishSubject.create();
        // as SafeBrowsingBannerMembersInjector makes it; the required auth step is the account area's
        TestObserver<SafeBrowsingBannerUiData> banner = parts.injected(
                new SafeBrowsingBannerMapper(() -> Observable.just(AuthStep.NONE), settings, visibility))
                .observe(events).test();
        // Waits for the banner to show as active before closing it, so the close is tested against
        // a shown banner.
        assertTrue(last(banner, true).isSafeBrowsingBannerActive());

        // A close event carrying its screen and button names.
        events.onNext(new CloseBannerUiEvent("bnr_safebrowsing_promo", "btn_close"));

        assertFalse(last(banner, false).isSafeBrowsingBannerActive());
        // The visibility rules, read directly, are also expected to report the banner hidden after
        // the close.
        assertFalse(visibility.shouldShowSafeBrowsingBannerStream().blockingFirst());
    }

    @Test
    public void thePromoShowsUntilItIsLeft() {
        assertTrue(visibility.shouldShowSafeBrowsingPromoStream().blockingFirst());

        // Syncing safe browsing in settings is expected to end the promo; the stream is read
        // before and after.
        settings.syncSafeBrowsing();

        assertFalse(visibility.shouldShowSafeBrowsingPromoStream().blockingFirst());
    }

    /** The combiners show banner and promo only while the feature toggle answers false. */
    @Test
    public void anActiveFeatureShowsNeitherBannerNorPromo() {
        // A toggle that always answers true; with the same settings, both streams are expected to
        // be false.
        SafeBrowsingToggle active = () -> Observable.just(true);
        SafeBrowsingVisibilityUseCaseImpl withActiveFeature = new SafeBrowsingVisibilityUseCaseImpl(active, settings,
                (app.safebrowsing.SafeBrowsingAvailability) Factories.TERTIARY.get());

        assertFalse(withActiveFeature.shouldShowSafeBrowsingBannerStream().blockingFirst());
        assertFalse(withActiveFeature.shouldShowSafeBrowsingPromoStream().blockingFirst());
    }

    /** The latest banner data, once it shows the banner as {@code active} (or after 2 s). */
    private static SafeBrowsingBannerUiData last(TestObserver<SafeBrowsingBannerUiData> banner, boolean active) {
        // Up to 200 rounds of a 10 ms sleep, about 2 s, idling the main looper each round so
        // results posted there are delivered.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            banner.assertNoErrors();
            List<SafeBrowsingBannerUiData> values = banner.values();
            // Stops once the latest value matches; if none does, the loop runs out and the latest
            // value is returned anyway for the caller's assertion to reject.
            if (!values.isEmpty() && values.get(values.size() - 1).isSafeBrowsingBannerActive() == active) {
                break;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        List<SafeBrowsingBannerUiData> values = banner.values();
        assertFalse("no banner data", values.isEmpty());
        // Every banner value is expected to carry the auth step the presenter was given, NONE.
        assertEquals(AuthStep.NONE, values.get(values.size() - 1).getRequiredBeforeManipulation());
        return values.get(values.size() - 1);
    }
}
