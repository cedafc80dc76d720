/*
 * Tests the safe-browsing accessibility service and its screens in the started SignedAvApp, with
 * both SafeBrowsingFeatureOn shadows answering true. The config service is started once for the
 * class with the safe_browsing_labels section, and CHROME is installed as a browser before each
 * test. connectedService stores the user's switch, grants the service in secure settings, creates
 * it through Robolectric, connects it through SafeBrowsingWindow and waits until it listens to
 * events. Tests then feed it window-content events, or drive the screens on AvActivity and
 * BlockedActivity. Results are read back from the intents queued on the shadow application and
 * from safe_browsing.db. Since Robolectric does not launch the activities the app starts, tests
 * build BlockedActivity themselves from the queued intent. Waiting relies on idle, which advances
 * the paused main looper in 100 ms steps while sleeping briefly in real time.
 */
package com.anchorfree.ultraav;

import static com.anchorfree.ultraav.SignedAvApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.antivirus.dashboard.DashboardScreen;
import app.blockedurl.BlockedUrlBundles;
import app.blockedurl.BlockedUrlExtras;
import app.config2.ServiceAddresses;
import app.injection.AvWebLinks;
import app.inject2.SiteBlockedScreen;
import app.model2.SettingsScreenController;
import app.model2.SettingsViewController;
import app.nornezo.NorneZoController;
import app.nornezo.NorneZoNavigationKt;
import app.safebrowsing.WhitelistRepository;
import app.safebrowsing.permissions.PermissionsScreen;
import app.safebrowsing.permissions.SafeBrowsingPermissionsKt;
import com.anchorfree.safebrowsing.domain.SafeBrowsingAccessibilityService;
import com.anchorfree.ultraav.ui.AvActivity;
import com.anchorfree.ultraav.ui.BlockedActivity;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import deeplink.DeeplinkIntentFactory;
import java.io.File;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import navargs.NavigationArgs;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import safebrowsing2.SafeBrowsingSettingsStorageImpl;
import safebrowsing2.ThreatType;
import standin.ConfigServiceStandIn;

/**
 * Safe browsing in the started app, the feature toggle answering true (SafeBrowsingFeatureOn): the
 * manifest's accessibility service with its members from AvApp's graph, connected and fed
 * window-content events as the system sends them (SafeBrowsingWindow), the blocked-site screen
 * on BlockedActivity, trusted websites, the settings switch and the accessibility-permission
 * screen on AvActivity (the settings screen's availability toggle answering true too).
 * The threat labels come from the config's safe_browsing_labels section (config stand-in).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SignedAvApp.class, shadows = {SafeBrowsingFeatureOn.class, SafeBrowsingFeatureOn.InSettings.class})
public class SafeBrowsingFromStartTest {

    // Five labels, each with an id, a name and an importance. The packaged blacklist refers to
    // these ids: fake-shop gets 6 ("fraud") and the tests expect ThreatType.FRAUD; coin-miner gets
    // 7 ("miner") and they expect ThreatType.CRYPTOJACKING.
    static final String LABELS_JSON = "{\"labels\":[{\"id\":4,\"label\":\"phishing\",\"importance\":40},"
            + "{\"id\":5,\"label\":\"malware\",\"importance\":50},{\"id\":2,\"label\":\"pua\",\"importance\":20},"
            + "{\"id\":6,\"label\":\"fraud\",\"importance\":30},{\"id\":7,\"label\":\"miner\",\"importance\":10}]}";
    static final String CHROME = "com.android.chrome";
    // View id of CHROME's address bar, which the events carry. The SAMSUNG browser test uses its
    // own location_bar_edit_text id instead.
    static final String CHROME_BAR = "com.android.chrome:id/url_bar";
    private static final String SAMSUNG = "com.sec.android.app.sbrowser";

    private static ConfigServiceStandIn config;

    @BeforeClass
    public static void startConfigService() throws Exception {
        config = new ConfigServiceStandIn().start(0);
        // The section is stored before the address property is set, so the first fetch by any
        // started app finds the labels.
        config.putSection("safe_browsing_labels", LABELS_JSON);
        System.setProperty(ServiceAddresses.CONFIG_SERVICE_PROPERTY, config.baseUrl());
    }

    @AfterClass
    public static void stopConfigService() {
        config.stop();
        System.clearProperty(ServiceAddresses.CONFIG_SERVICE_PROPERTY);
    }

    private final Application app = RuntimeEnvironment.getApplication();
    // JUnit makes a new instance for each test, so each test gets its own window, and serviceInfo
    // holds only what that test's connect recorded.
    private final SafeBrowsingWindow window = new SafeBrowsingWindow();

    @Before
    public void chromeIsInstalled() {
        // Runs before every test, so CHROME is always installed; the SAMSUNG test installs a
        // second browser on top.
        installBrowser(app, CHROME);
    }

    @Test
    public void onItsFirstRunTheServiceStoresThePackagedBlacklist() {
        Robolectric.setupService(SafeBrowsingAccessibilityService.class);

        // Four blacklisted urls give five label rows, because "test.malware-download.*" carries
        // two labels, 2 ("pua") and 5 ("malware"). Polling for the count waits out the service's
        // asynchronous first-run write.
        waitFor(() -> rows(app, "SELECT url, label_id FROM BlacklistToLabelEntity").size() == 5);
        assertEquals(List.of("test.coin-miner.*", "test.fake-shop", "test.malware-download.*", "test.phishing-bank.*"),
                rows(app, "SELECT url FROM BlacklistEntity ORDER BY url"));
        assertEquals(List.of("test.coin-miner.*;7", "test.fake-shop;6", "test.malware-download.*;2",
                        "test.malware-download.*;5", "test.phishing-bank.*;4"),
                rows(app, "SELECT url, label_id FROM BlacklistToLabelEntity ORDER BY url, label_id"));
    }

    @Test
    public void aListedHostInChromesAddressBarOpensBlockedActivityNamingTheThreat() throws Exception {
        SafeBrowsingAccessibilityService service = connectedService();

        // The host login.phishing-bank.test is matched against the stored entries; here the match
        // is "test.phishing-bank.*" with label 4 ("phishing"), which leads to the phishing title
        // and description below.
        service.onAccessibilityEvent(window.contentChanged(CHROME, CHROME_BAR, "login.phishing-bank.test/account", false));

        // The queued intent is only a request; building BlockedActivity from it shows what the app
        // would display.
        Intent opened = awaitBlockedActivity(app);
        AvActivity blocked = Robolectric.buildActivity(BlockedActivity.class, opened).setup().get();
        Controller screen = SignedAvApp.waitForTop(blocked, top -> top instanceof SiteBlockedScreen);
        assertEquals(app.getString(R.string.label_phishing_title), text(screen, R.id.siteBlockedTitle));
        assertEquals(app.getString(R.string.label_phishing_description, new URL("http://login.phishing-bank.test/account")),
                text(screen, R.id.siteBlockedText));
    }

    @Test
    public void anUnlistedHostOpensNothing() {
        SafeBrowsingAccessibilityService service = connectedService();

        // The same name under ".example" matches no stored entry, so no warning opens.
        service.onAccessibilityEvent(window.contentChanged(CHROME, CHROME_BAR, "phishing-bank.example/", false));

        noBlockedActivityAfterIdle(app);
    }

    @Test
    public void trustingTheSiteSaysSoRedirectsAndItsNextVisitIsNotBlocked() throws Exception {
        SafeBrowsingAccessibilityService service = connectedService();
        service.onAccessibilityEvent(window.contentChanged(CHROME, CHROME_BAR, "login.phishing-bank.test/account", false));
        AvActivity blocked = Robolectric.buildActivity(BlockedActivity.class, awaitBlockedActivity(app)).setup().get();
        Controller screen = SignedAvApp.waitForTop(blocked, top -> top instanceof SiteBlockedScreen);

        screen.getView().findViewById(R.id.siteBlockedBtnWhitelist).performClick();

        // The whitelist button shows its message, redirects, finishes the activity, and stores the
        // host only, with the path dropped.
        waitFor(() -> texts(blocked.binding.getRoot()).contains(app.getString(R.string.site_blocked_add_to_whitelist_message)));
        awaitRedirect(app);
        assertTrue(blocked.isFinishing());
        waitFor(() -> rows(app, "SELECT url FROM WhitelistEntity").equals(List.of("login.phishing-bank.test")));
        // A different path on the now-trusted host is not blocked, because the stored entry is the
        // bare host.
        service.onAccessibilityEvent(window.contentChanged(CHROME, CHROME_BAR, "login.phishing-bank.test/other", false));
        noBlockedActivityAfterIdle(app);
    }

    @Test
    public void leavingTheSiteRedirectsToASafePageAndCloses() throws Exception {
        // Built straight from a DeeplinkIntentFactory intent, so this test needs neither the
        // service nor an event.
        AvActivity blocked = blockedActivity(new URL("http://fake-shop.test/cart"), ThreatType.FRAUD);
        Controller screen = SignedAvApp.waitForTop(blocked, top -> top instanceof SiteBlockedScreen);

        screen.getView().findViewById(R.id.siteBlockedBtnLeave).performClick();

        // The redirect is a VIEW intent whose data is AvWebLinks' BLOCKED_SITE_REDIRECT, the same
        // one that awaitRedirect matches.
        assertEquals(Intent.ACTION_VIEW, awaitRedirect(app).getAction());
        assertTrue(blocked.isFinishing());
    }

    @Test
    public void backOnTheWarningLeavesTheSiteLikeTheLeaveButton() throws Exception {
        AvActivity blocked = blockedActivity(new URL("http://fake-shop.test/"), ThreatType.FRAUD);
        SignedAvApp.waitForTop(blocked, top -> top instanceof SiteBlockedScreen);

        // Back takes the same path as the leave button: a redirect, then the activity finishes.
        blocked.onBackPressed();

        awaitRedirect(app);
        assertTrue(blocked.isFinishing());
    }

    @Test
    public void trustedWebsitesListTheHostsWithTheirDatesAndRemovingOneRemovesIt() throws Exception {
        // the graph's whitelist, as the service gets it
        WhitelistRepository whitelist = Robolectric.setupService(SafeBrowsingAccessibilityService.class).getWhitelistRepository();
        // blockingAwait makes both rows exist before the screen loads. The https and http URLs
        // with paths are listed below as bare hosts.
        whitelist.addToWhiteList(new URL("https://fake-shop.test/cart")).blockingAwait();
        whitelist.addToWhiteList(new URL("http://phishing-bank.test/")).blockingAwait();
        AvActivity activity = toTheDashboard(app).get();

        // what the dashboard's safe-browsing label does (NorneZoNavigator)
        NorneZoNavigationKt.toNorneZoScreen(activity.router, NavigationArgs.Companion.create("scn_dashboard", "btn_ok"));
        // Waits for both rows, since the list can be drawn before the whitelist has loaded.
        Controller screen = SignedAvApp.waitForTop(activity, top -> top instanceof NorneZoController && listRows(top).size() == 2);
        // each row: the host and the day (with the time) it was trusted
        String today = app.getString(R.string.today);
        // Rows are sorted by host, so the screen's own order does not matter. The second column
        // only has to start with the "today" string.
        List<List<String>> shown = sorted(listRows(screen));
        assertEquals("fake-shop.test", shown.get(0).get(0));
        assertEquals("phishing-bank.test", shown.get(1).get(0));
        assertTrue(shown.toString(), shown.get(0).get(1).startsWith(today) && shown.get(1).get(1).startsWith(today));

        RecyclerView list = screen.getView().findViewById(R.id.norneZoList);
        // The title is read before the click because the first child can be either host; kept is
        // then whichever one remains.
        String removed = ((TextView) list.getChildAt(0).findViewById(R.id.norneZoItemTitle)).getText().toString();
        list.getChildAt(0).findViewById(R.id.norneZoItemBtnRemove).performClick();

        String kept = removed.equals("fake-shop.test") ? "phishing-bank.test" : "fake-shop.test";
        SignedAvApp.waitForTop(activity, top -> listRows(top).size() == 1 && listRows(top).get(0).get(0).equals(kept));
        waitFor(() -> rows(app, "SELECT url FROM WhitelistEntity").equals(List.of(kept)));
        // The removal message is looked for in the whole decor view, not just in the controller's
        // view.
        assertTrue(texts(activity.getWindow().getDecorView()).contains(app.getString(R.string.trusted_websites_site_removed_message)));
    }

    /**
     * The switch on trusted websites turns safe browsing on; without the accessibility service it
     * opens the permission screen, whose "permit" opens the system's accessibility settings; once
     * the user enables the service there, the app comes back and the screen closes.
     */
    @Test
    public void theSwitchWithoutTheServiceOpensThePermissionScreenWhichBringsTheAppBackOnceEnabled() {
        // With the service withdrawn, turning the switch on has to go through the permission
        // screen.
        setServiceEnabled(app, false);
        ActivityController<AvActivity> host = toTheDashboard(app);
        AvActivity activity = host.get();
        NorneZoNavigationKt.toNorneZoScreen(activity.router, NavigationArgs.Companion.create("scn_dashboard", "btn_ok"));
        Controller trusted = SignedAvApp.waitForTop(activity, top -> top instanceof NorneZoController
                && top.getView().findViewById(R.id.norneZoSwitch).isEnabled());
        CompoundButton safeBrowsing = trusted.getView().findViewById(R.id.norneZoSwitch);
        assertFalse(safeBrowsing.isChecked());

        // The click is made while the button is pressed, as a touch would do.
        safeBrowsing.setPressed(true);
        safeBrowsing.performClick();
        safeBrowsing.setPressed(false);

        Controller permissions = SignedAvApp.waitForTop(activity, top -> top instanceof PermissionsScreen);
        // The choice is already stored as on, even though the service is not yet enabled.
        assertTrue(app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getBoolean(SafeBrowsingSettingsStorageImpl.KEY_IS_SAFE_BROWSING_ENABLED, false));
        permissions.getView().findViewById(R.id.accessibilityAccessConfirmCta).performClick();
        // "Permit" opens the system's accessibility settings. Idling 3 s and draining the queue
        // then shows that no intent with a component was started, so the app did not come back
        // early.
        awaitStartedActivity(app, intent -> Settings.ACTION_ACCESSIBILITY_SETTINGS.equals(intent.getAction()));
        idle(30);
        for (Intent started = shadowOf(app).getNextStartedActivity(); started != null; started = shadowOf(app).getNextStartedActivity()) {
            assertNull("the app came back before the service was enabled", started.getComponent());
        }

        // Granting the service makes the app start AvActivity again. Cycling the host to resumed
        // stands for the return, after which the switch shows as checked.
        setServiceEnabled(app, true);

        awaitStartedActivity(app, intent -> intent.getComponent() != null
                && AvActivity.class.getName().equals(intent.getComponent().getClassName()));
        host.pause().stop().restart().start().resume();
        SignedAvApp.waitForTop(activity, top -> top instanceof NorneZoController
                && ((CompoundButton) top.getView().findViewById(R.id.norneZoSwitch)).isChecked());
    }

    /** The settings screen's switch, reached by the dashboard's gear, stores the user's choice. */
    @Test
    public void theSettingsSwitchWithoutTheServiceStoresItAndOpensThePermissionScreen() {
        setServiceEnabled(app, false);
        AvActivity activity = toTheDashboard(app).get();
        SettingsViewController gear = null;
        // Searches the child routers of the root controller's backstack for the gear controller.
        // The last one found wins, and if none is found gear stays null, so the click below would
        // fail with a NullPointerException.
        for (Router child : activity.router.getBackstack().get(0).controller().getChildRouters()) {
            for (RouterTransaction transaction : child.getBackstack()) {
                if (transaction.controller() instanceof SettingsViewController) {
                    gear = (SettingsViewController) transaction.controller();
                }
            }
        }
        gear.getView().findViewById(R.id.settingsCta).performClick();
        String title = app.getString(R.string.settings_item_safe_browsing_title);
        Controller settings = SignedAvApp.waitForTop(activity, top -> top instanceof SettingsScreenController
                && texts(top.getView()).contains(title));
        View row = withText(settings.getView(), title);
        // Climbs from the title's TextView through its parents until reaching the row that holds
        // the switch.
        while (row.findViewById(R.id.switchSetting) == null) {
            row = (View) row.getParent();
        }
        CompoundButton safeBrowsing = row.findViewById(R.id.switchSetting);
        assertFalse(safeBrowsing.isChecked());

        safeBrowsing.performClick();

        SignedAvApp.waitForTop(activity, top -> top instanceof PermissionsScreen);
        assertTrue(app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getBoolean(SafeBrowsingSettingsStorageImpl.KEY_IS_SAFE_BROWSING_ENABLED, false));
    }

    @Test
    public void closingThePermissionScreenLeavesItWithoutTheSettings() {
        setServiceEnabled(app, false);
        AvActivity activity = toTheDashboard(app).get();
        // Opens the permission screen directly, without using any switch.
        SafeBrowsingPermissionsKt.showSafeBrowsingPermissionsScreen(activity.router, "scn_safebrowsing");
        Controller permissions = SignedAvApp.waitForTop(activity, top -> top instanceof PermissionsScreen);

        permissions.getView().findViewById(R.id.btnClose).performClick();

        SignedAvApp.waitForTop(activity, top -> top instanceof DashboardScreen);
        // After close, none of the started intents opened the accessibility settings.
        for (Intent started = shadowOf(app).getNextStartedActivity(); started != null; started = shadowOf(app).getNextStartedActivity()) {
            assertFalse(Settings.ACTION_ACCESSIBILITY_SETTINGS.equals(started.getAction()));
        }
    }

    @Test
    public void theServiceListensToContentChangesOfInstalledSupportedBrowsersOnly() {
        connectedService();

        // packageNames holds CHROME only: the SAMSUNG browser is supported but not installed in
        // this test. Only content changes are listed, with a 1000 ms notification timeout.
        assertEquals(List.of(CHROME), List.of(window.serviceInfo.packageNames));
        assertEquals(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED, window.serviceInfo.eventTypes);
        assertEquals(1000L, window.serviceInfo.notificationTimeout);
    }

    @Test
    public void anAddressBarBeingEditedIsNotRead() {
        SafeBrowsingAccessibilityService service = connectedService();

        // The last argument marks the bar as being edited (true), and then even a blacklisted host
        // is not looked up.
        service.onAccessibilityEvent(window.contentChanged(CHROME, CHROME_BAR, "phishing-bank.test", true));

        noBlockedActivityAfterIdle(app);
    }

    @Test
    public void samsungsDirectionMarksAreStrippedBeforeTheLookUp() {
        installBrowser(app, SAMSUNG);
        SafeBrowsingAccessibilityService service = connectedService();

        // The host arrives wrapped in U+200E direction marks. The extras show the bare host,
        // labelled CRYPTOJACKING through the coin-miner entry.
        service.onAccessibilityEvent(window.contentChanged(SAMSUNG, SAMSUNG + ":id/location_bar_edit_text",
                "\u200ecoin-miner.test\u200e", false));

        BlockedUrlExtras extras = blockedExtras(awaitBlockedActivity(app));
        assertEquals("coin-miner.test", extras.getUrl().getHost());
        assertEquals(ThreatType.CRYPTOJACKING, extras.getLabel());
    }

    @Test
    public void repeatedEventsOfOneUrlOpenTheWarningOnce() {
        SafeBrowsingAccessibilityService service = connectedService();

        // Three identical events are sent. The first check consumes the single warning, and the
        // drain below then finds no second one.
        for (int i = 0; i < 3; i++) {
            service.onAccessibilityEvent(window.contentChanged(CHROME, CHROME_BAR, "fake-shop.test", false));
        }

        assertEquals(ThreatType.FRAUD, blockedExtras(awaitBlockedActivity(app)).getLabel());
        noBlockedActivityAfterIdle(app);
    }

    /**
     * The manifest's service, created by Robolectric with its members from the graph and connected
     * as the system connects an enabled service, the user's switch on as the switches of trusted
     * websites and settings store it (the permission test shows the switch storing it). The user
     * turns the switch on before enabling the service: the service reads the stored value as it starts.
     */
    private SafeBrowsingAccessibilityService connectedService() {
        // The switch is stored before the grant and the setup, so the service finds it already on
        // as it starts.
        switchedOn(app);
        setServiceEnabled(app, true);
        SafeBrowsingAccessibilityService service = Robolectric.setupService(SafeBrowsingAccessibilityService.class);
        window.connect(service);
        // the service reads the browsers' events once the switch and the installed browsers are known
        waitFor(() -> SafeBrowsingAccessibilityService.getAccessibilityEventRelay(service).hasSubscribers());
        return service;
    }

    private AvActivity blockedActivity(URL url, ThreatType threat) {
        // The browser package and the "safebrowsing" source go into the extras unchanged.
        BlockedUrlExtras blocked = new BlockedUrlExtras(url, threat, CHROME, "safebrowsing");
        Intent intent = new DeeplinkIntentFactory(app, app.getPackageManager()).blockedUrlScreenIntent(blocked);
        return Robolectric.buildActivity(BlockedActivity.class, intent).setup().get();
    }

    private static BlockedUrlExtras blockedExtras(Intent intent) {
        // Reads the extras back in the same form that blockedUrlScreenIntent wrote them.
        return BlockedUrlBundles.INSTANCE.getBlockedUrlScreenExtras(intent.getExtras());
    }

    /** The launcher activity on the dashboard (onboarding was shown). */
    static ActivityController<AvActivity> toTheDashboard(Application app) {
        // With the onboarding flag stored in the default preferences file
        // ("<package>_preferences"), the launcher activity goes to the dashboard instead of
        // onboarding.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("com.anchorfree.prefs.CommonPreferences.onboarding", true).commit();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, AvActivity.class.getName());
        // setup() takes the activity through create, start and resume; the dashboard then still
        // has to appear on top.
        ActivityController<AvActivity> host = Robolectric.buildActivity(AvActivity.class, launcher).setup();
        SignedAvApp.waitForTop(host.get(), top -> top instanceof DashboardScreen);
        return host;
    }

    /** The user's safe-browsing switch on, as it is stored. */
    static void switchedOn(Application app) {
        // Uses the same file and key that the permission tests read back after clicking a switch.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean(SafeBrowsingSettingsStorageImpl.KEY_IS_SAFE_BROWSING_ENABLED, true).commit();
    }

    /** Grants or withdraws the accessibility service, as the system's accessibility settings do. */
    static void setServiceEnabled(Application app, boolean enabled) {
        // Both secure settings are written. The enabled list names the service as "package/class",
        // or is empty when the service is withdrawn.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, enabled ? 1 : 0);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                enabled ? app.getPackageName() + "/" + SafeBrowsingAccessibilityService.class.getName() : "");
    }

    /** An installed browser: an activity that views http links. */
    static void installBrowser(Application app, String packageName) {
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        // The VIEW filter with BROWSABLE and an http scheme makes the package answer as a browser
        // in package-manager queries.
        ActivityInfo info = shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        info.processName = packageName;
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("http");
        try {
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        } catch (Exception e) {
            // Checked exceptions from the shadow become AssertionError, so that callers need no
            // throws clause.
            throw new AssertionError(e);
        }
    }

    /** Rows of safe_browsing.db, read from the file the app writes, fields joined by ';'. */
    static List<String> rows(Application app, String sql) {
        List<String> out = new ArrayList<>();
        File file = app.getDatabasePath("safe_browsing.db");
        // An empty list before the file exists lets waitFor keep polling instead of failing.
        if (!file.exists()) {
            return out;
        }
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // Columns are joined by ';', so "test.fake-shop" with label 6 gives
                    // "test.fake-shop;6".
                    row.append(i == 0 ? "" : ";").append(c.getString(i));
                }
                out.add(row.toString());
            }
        } catch (RuntimeException e) {
            // not written yet
            return new ArrayList<>();
        }
        return out;
    }

    /** The next activity the app starts that fits (others it starts meanwhile are passed over). */
    static Intent awaitStartedActivity(Application app, Predicate<Intent> fits) {
        // Gives up after 30 s of real time. Non-matching intents are taken off the queue and kept
        // only for the failure message, and an empty queue lets the looper run 100 ms before the
        // next look.
        long end = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        List<Intent> others = new ArrayList<>();
        while (System.nanoTime() < end) {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && fits.test(intent)) {
                return intent;
            }
            if (intent != null) {
                others.add(intent);
            } else {
                idle(1);
            }
        }
        throw new AssertionError("no such activity started; others: " + others);
    }

    static Intent awaitBlockedActivity(Application app) {
        return awaitStartedActivity(app, intent -> intent.getComponent() != null
                && BlockedActivity.class.getName().equals(intent.getComponent().getClassName()));
    }

    static Intent awaitRedirect(Application app) {
        return awaitStartedActivity(app, intent -> AvWebLinks.INSTANCE.getBLOCKED_SITE_REDIRECT().equals(intent.getData()));
    }

    /** No blocked-site warning opened once the app has had 3 s to open one. */
    static void noBlockedActivityAfterIdle(Application app) {
        // Thirty rounds of 100 ms looper time, each with about 100 ms of real sleep (90 ms here
        // plus 10 ms in idle), make up the roughly 3 s. After that, every queued intent is drained
        // and checked.
        for (int i = 0; i < 30; i++) {
            idle(1);
            try {
                Thread.sleep(90);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        for (Intent intent = shadowOf(app).getNextStartedActivity(); intent != null; intent = shadowOf(app).getNextStartedActivity()) {
            assertFalse(intent.toString(), intent.getComponent() != null
                    && BlockedActivity.class.getName().equals(intent.getComponent().getClassName()));
        }
    }

    static void idle(int times) {
        for (int i = 0; i < times; i++) {
            // idleFor moves the paused main looper's clock forward 100 ms. The short real sleep
            // gives background threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static String text(Controller screen, int id) {
        return ((TextView) screen.getView().findViewById(id)).getText().toString();
    }

    private static List<List<String>> listRows(Controller screen) {
        List<List<String>> rows = new ArrayList<>();
        // A controller without a view yields no rows, so waitForTop predicates can call this
        // safely on any top controller.
        RecyclerView list = screen.getView() == null ? null : screen.getView().findViewById(R.id.norneZoList);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    private static List<List<String>> sorted(List<List<String>> rows) {
        List<List<String>> out = new ArrayList<>(rows);
        // Sorts by the first column, which is the host.
        out.sort((a, b) -> a.get(0).compareTo(b.get(0)));
        return out;
    }

    private static View withText(View view, String text) {
        // Depth-first: the first TextView whose text equals the given string, or null if there is
        // none. contentEquals compares the CharSequence as it is, without converting it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // Collects the text of every TextView in depth-first order. Buttons and switches are TextViews
    // too, so their texts are included.
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
