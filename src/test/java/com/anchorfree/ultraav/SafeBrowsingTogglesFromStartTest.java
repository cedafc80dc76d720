package com.anchorfree.ultraav;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.config2.ServiceAddresses;
import app.nornezo.NorneZoController;
import app.nornezo.NorneZoNavigationKt;
import com.anchorfree.safebrowsing.domain.SafeBrowsingAccessibilityService;
import com.anchorfree.ultraav.ui.AvActivity;
import navargs.NavigationArgs;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.ConfigServiceStandIn;

/**
 * The started app with the feature toggle its graph binds (FeaturesRepositoryImpl, always false):
 * safe browsing stays off however the user's switch and the accessibility service stand.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SignedAvApp.class)
public class SafeBrowsingTogglesFromStartTest {

    private static ConfigServiceStandIn config;

    @BeforeClass
    public static void startConfigService() throws Exception {
        config = new ConfigServiceStandIn().start(0);
        // The labels are the same JSON that SafeBrowsingFromStartTest uses, so both tests see the
        // same list.
        config.putSection("safe_browsing_labels", SafeBrowsingFromStartTest.LABELS_JSON);
        System.setProperty(ServiceAddresses.CONFIG_SERVICE_PROPERTY, config.baseUrl());
    }

    @AfterClass
    public static void stopConfigService() {
        config.stop();
        System.clearProperty(ServiceAddresses.CONFIG_SERVICE_PROPERTY);
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aListedHostOpensNothing() {
        SafeBrowsingFromStartTest.installBrowser(app, SafeBrowsingFromStartTest.CHROME);
        SafeBrowsingFromStartTest.switchedOn(app);
        SafeBrowsingFromStartTest.setServiceEnabled(app, true);
        SafeBrowsingAccessibilityService service = Robolectric.setupService(SafeBrowsingAccessibilityService.class);
        SafeBrowsingWindow window = new SafeBrowsingWindow();
        window.connect(service);
        // Waits until the blacklist table holds its four rows, so the address below is checked
        // against a loaded list and the missing blocked screen does not come from an empty one.
        SignedAvApp.waitFor(() -> SafeBrowsingFromStartTest.rows(app, "SELECT url FROM BlacklistEntity").size() == 4);

        // Chrome's address bar shows the listed host, and the bar is not focused.
        service.onAccessibilityEvent(window.contentChanged(SafeBrowsingFromStartTest.CHROME,
                SafeBrowsingFromStartTest.CHROME_BAR, "login.phishing-bank.test/account", false));

        SafeBrowsingFromStartTest.noBlockedActivityAfterIdle(app);
    }

    @Test
    public void trustedWebsitesCloseThemselves() {
        AvActivity activity = SafeBrowsingFromStartTest.toTheDashboard(app).get();

        // The assert right after this checks that the push reached the backstack, so the wait
        // below proves the controller removed itself rather than never appearing.
        NorneZoNavigationKt.toNorneZoScreen(activity.router, NavigationArgs.Companion.create("scn_dashboard", "btn_ok"));
        assertTrue(activity.router.getBackstack().stream()
                .anyMatch(transaction -> transaction.controller() instanceof NorneZoController));

        // Passes once no NorneZoController is left anywhere on the backstack.
        SignedAvApp.waitFor(() -> activity.router.getBackstack().stream()
                .noneMatch(transaction -> transaction.controller() instanceof NorneZoController));
    }
}
