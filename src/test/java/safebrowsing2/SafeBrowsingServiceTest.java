package safebrowsing2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;

import app.blockedurl.BlockedUrlExtras;
import app.blockedurl.DeepLinkProvider;
import app.notifications.Label;
import app.prefs.UserPreferences;
import app.prefs2.StorageFactory;
import app.safebrowsing.FraudUrlChecker;

import com.anchorfree.safebrowsing.domain.SafeBrowsingAccessibilityService;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.rxjava3.core.Observable;

import java.net.URL;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import safebrowsing.LabelProvider;
import safebrowsing.SafeBrowsingToggle;

/**
 * The accessibility service, connected and fed window-content events as the system sends them,
 * with the objects its injector builds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SafeBrowsingServiceTest.App.class)
public class SafeBrowsingServiceTest {

    /** The application side of AndroidInjection.inject(service). */
    public static class App extends Application implements HasAndroidInjector {
        AndroidInjector<Object> injector;

        @Override
        public AndroidInjector<Object> androidInjector() {
            return injector;
        }
    }

    private static final String CHROME = "com.android.chrome";
    private static final String SAMSUNG = "com.sec.android.app.sbrowser";
    private static final String CHROME_BAR = "com.android.chrome:id/url_bar";

    private final App app = (App) RuntimeEnvironment.getApplication();
    private final SafeBrowsingGraph graph = new SafeBrowsingGraph(app);
    private final BrowserWindow window = new BrowserWindow();
    private final TestParts parts = new TestParts(app, graph);
    /** The feature toggle the graph binds (Factories.PRIMARY) answers false; these tests turn it on. */
    private SafeBrowsingToggle featureToggle = () -> Observable.just(true);
    private SafeBrowsingAccessibilityService service;

    @After
    public void tearDown() {
        parts.close();
    }

    @Before
    public void setUp() {
        installBrowser(CHROME);
        parts.setServiceEnabled(true);
        app.injector = instance -> inject((SafeBrowsingAccessibilityService) instance);
    }

    @Test
    public void aListedHostInChromesAddressBarOpensTheBlockedScreen() throws Exception {
        startService();

        service.onAccessibilityEvent(window.contentChanged(CHROME, CHROME_BAR, "login.phishing-bank.test/account", false));

        Intent opened = parts.awaitStartedActivity();
        BlockedUrlExtras extras = (BlockedUrlExtras) opened.getParcelableExtra("extras");
        assertEquals(new URL("http://login.phishing-bank.test/account"), extras.getUrl());
        assertEquals(ThreatType.PHISHING, extras.getLabel());
        assertEquals("Phishing", extras.getLabel().getTitle(app));
        assertEquals(CHROME, extras.getBrowserPackage());
    }

    @Test
    public void theServiceListensToContentChangesOfInstalledSupportedBrowsersOnly() {
        startService();

        assertEquals(Arrays.asList(CHROME), Arrays.asList(window.serviceInfo.packageNames));
        assertEquals(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED, window.serviceInfo.eventTypes);
        assertEquals(1000L, window.serviceInfo.notificationTimeout);
    }

    @Test
    public void anUnlistedHostOpensNothing() {
        startService();

        service.onAccessibilityEvent(window.contentChanged(CHROME, CHROME_BAR, "phishing-bank.example/", false));

        assertNull(parts.startedActivityAfterIdle());
    }

    @Test
    public void aTrustedHostOpensNothing() throws Exception {
        parts.whitelist().addToWhiteList(new URL("https://login.phishing-bank.test/")).blockingAwait();
        startService();

        service.onAccessibilityEvent(window.contentChanged(CHROME, CHROME_BAR, "login.phishing-bank.test/account", false));

        assertNull(parts.startedActivityAfterIdle());
    }

    @Test
    public void anAddressBarBeingEditedIsNotRead() {
        startService();

        service.onAccessibilityEvent(window.contentChanged(CHROME, CHROME_BAR, "phishing-bank.test", true));

        assertNull(parts.startedActivityAfterIdle());
    }

    @Test
    public void samsungsDirectionMarksAreStrippedBeforeTheLookUp() {
        installBrowser(SAMSUNG);
        startService();

        service.onAccessibilityEvent(window.contentChanged(SAMSUNG, SAMSUNG + ":id/location_bar_edit_text",
                "\u200ecoin-miner.test\u200e", false));

        BlockedUrlExtras extras = (BlockedUrlExtras) parts.awaitStartedActivity().getParcelableExtra("extras");
        assertEquals("coin-miner.test", extras.getUrl().getHost());
        assertEquals(ThreatType.CRYPTOJACKING, extras.getLabel());
    }

    @Test
    public void repeatedEventsOfOneUrlOpenTheScreenOnce() {
        startService();

        for (int i = 0; i < 3; i++) {
            service.onAccessibilityEvent(window.contentChanged(CHROME, CHROME_BAR, "fake-shop.test", false));
        }

        assertEquals(ThreatType.FRAUD,
                ((BlockedUrlExtras) parts.awaitStartedActivity().getParcelableExtra("extras")).getLabel());
        assertNull(parts.startedActivityAfterIdle());
    }

    /** The graph binds FeaturesRepositoryImpl (Factories.PRIMARY), which keeps the feature off. */
    @Test
    public void theBoundFeatureToggleKeepsSafeBrowsingOff() {
        featureToggle = (SafeBrowsingToggle) Factories.PRIMARY.get();
        startService();

        service.onAccessibilityEvent(window.contentChanged(CHROME, CHROME_BAR, "phishing-bank.test", false));

        assertNull(parts.startedActivityAfterIdle());
    }

    private void startService() {
        // the user's switch in settings
        parts.settings(featureToggle).setSafeBrowsingEnabled(true).blockingAwait();
        service = Robolectric.setupService(SafeBrowsingAccessibilityService.class);
        window.connect(service);
        parts.idle();
    }

    /** What SafeBrowsingAccessibilityServiceInjector does, each object made by its graph factory. */
    private void inject(SafeBrowsingAccessibilityService service) {
        SafeBrowsingInjector.injectSafeBrowsingUseCase(service, parts.processor(featureToggle));
        SafeBrowsingInjector.injectSupportedBrowsersUseCase(service,
                new SupportedBrowserDetectorsRepositoryImpl(new SupportedBrowsersProvider(), app));
        SafeBrowsingInjector.injectSettingsStorage(service, parts.settings(featureToggle));
        SafeBrowsingInjector.injectBlacklistRepository(service, parts.blacklist());
        SafeBrowsingInjector.injectWhitelistRepository(service, parts.whitelist());
        SafeBrowsingInjector.injectAppSchedulers(service, graph.schedulers.get());
    }

    private void installBrowser(String packageName) {
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        ActivityInfo info = shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        info.processName = packageName;
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("http");
        try {
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
