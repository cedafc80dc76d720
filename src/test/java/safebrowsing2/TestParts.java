package safebrowsing2;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.activity.ActivityTracker;
import app.blockedurl.BlockedUrlExtras;
import app.blockedurl.DeepLinkProvider;
import app.cdms.SafeBrowsingLabelsSource;
import app.data.ConfigChain;
import app.prefs.UserPreferences;
import app.prefs2.StorageFactory;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import safebrowsing.LabelProvider;

import standin.ConfigServiceStandIn;
import safebrowsing.SafeBrowsingToggle;

import app.time.SystemClockTime;

import talnevan.DefaultTalnevanFactory;
import talnevan.StorageTimetableFactory;
import talnevan.TalnevanFactory;

/**
 * Test helper: the objects of the safe-browsing graph above the database, one of each per test, made
 * with the constructors the graph's factory cases call. Two of their inputs belong to areas not
 * yet in the build and are plain test versions here: the activity tracker and the deep-link intents.
 */
final class TestParts {
    /** The remote config's safe_browsing_labels section (label ids as ThreatType's server ids). */
    static final String LABELS_JSON = "{\"labels\":[{\"id\":4,\"label\":\"phishing\",\"importance\":40},"
            + "{\"id\":5,\"label\":\"malware\",\"importance\":50},{\"id\":2,\"label\":\"pua\",\"importance\":20},"
            + "{\"id\":6,\"label\":\"fraud\",\"importance\":30},{\"id\":7,\"label\":\"miner\",\"importance\":10}]}";

    private final Application app;
    private final SafeBrowsingGraph graph;
    private BlacklistRepositoryImpl blacklist;
    private WhitelistRepositoryImpl whitelist;
    private SafeBrowsingSettingsStorageImpl settings;
    private UserPreferences prefs;
    private ConfigServiceStandIn configService;
    final BehaviorSubject<Boolean> startedActivities = BehaviorSubject.createDefault(true);

    TestParts(Application app, SafeBrowsingGraph graph) {
        this.app = app;
        this.graph = graph;
    }

    /** ScanServiceFactory case 9: the store, the packaged file, the label source, the refresher. */
    BlacklistRepositoryImpl blacklist() {
        if (blacklist == null) {
            blacklist = new BlacklistRepositoryImpl(graph.blacklistStore(),
                    new BlacklistFileSource(graph.schedulers.get(), app.getResources()), labels(), talnevans());
        }
        return blacklist;
    }

    /** app/di/ProviderFactory case 14. */
    WhitelistRepositoryImpl whitelist() {
        if (whitelist == null) {
            whitelist = new WhitelistRepositoryImpl(graph.whitelistStore());
        }
        return whitelist;
    }

    /** app/appsflyer/ServiceProviderFactory case 16, with the permission checker of app/SwitchingProvider case 6. */
    SafeBrowsingSettingsStorageImpl settings(SafeBrowsingToggle featureToggle) {
        if (settings == null) {
            settings = new SafeBrowsingSettingsStorageImpl(prefs(), featureToggle, permissions());
        }
        return settings;
    }

    /** app.permissioncheck.PermissionsProviderFactory / app/SwitchingProvider case 6. */
    AccessibilityPermissionChecker permissions() {
        return new AccessibilityPermissionChecker(app, activityTracker());
    }

    /** Grants or withdraws the accessibility service, as the system settings screen does. */
    void setServiceEnabled(boolean enabled) {
        android.provider.Settings.Secure.putInt(app.getContentResolver(),
                android.provider.Settings.Secure.ACCESSIBILITY_ENABLED, enabled ? 1 : 0);
        android.provider.Settings.Secure.putString(app.getContentResolver(),
                android.provider.Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, enabled
                        ? app.getPackageName() + "/" + com.anchorfree.safebrowsing.domain.SafeBrowsingAccessibilityService.class.getName()
                        : "");
    }

    /** Gives a presenter what ScreenInjector gives it. */
    <P extends app.activity.BaseViewModel<?, ?>> P injected(P presenter) {
        presenter.appSchedulers = graph.schedulers.get();
        presenter.ucr = new tracking.source.UcrDispatcher();
        return presenter;
    }

    /** The app's preference storage. */
    UserPreferences prefs() {
        if (prefs == null) {
            prefs = new StorageFactory(graph.schedulers.get()).createStorage(app.getSharedPreferences("prefs", Context.MODE_PRIVATE));
        }
        return prefs;
    }

    /** app/delete/SwitchingProvider case 7, with the detector of app/SwitchingProvider case 5. */
    SafeBrowsingProcessor processor(SafeBrowsingToggle featureToggle) {
        return new SafeBrowsingProcessor(app, new UrlFraudDetector(blacklist(), whitelist()), deepLinks(),
                graph.schedulers.get(), settings(featureToggle), new BlockedUrlExtrasFactory());
    }

    /** Runs the main looper until the background work it waits for has posted its results. */
    void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
    }

    Intent awaitStartedActivity() {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            sleep(10);
        }
        assertNotNull("no activity started", null);
        return null;
    }

    /** No activity started after the pipeline has had time to work. */
    Intent startedActivityAfterIdle() {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
        return shadowOf(app).getNextStartedActivity();
    }

    /** The refresh scheduler (talnevan) with its timetable in the app's preferences. */
    private TalnevanFactory talnevans() {
        return new DefaultTalnevanFactory(graph.schedulers.get(), new StorageTimetableFactory(prefs(), SystemClockTime.INSTANCE),
                SystemClockTime.INSTANCE);
    }

    /**
     * DependencyProvider's default case: the labels of the remote config's safe_browsing_labels
     * section, served here by the config service stand-in through the config layer.
     */
    private LabelProvider labels() {
        try {
            configService = new ConfigServiceStandIn().start(0);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        configService.putSection("safe_browsing_labels", LABELS_JSON);
        return new SafeBrowsingLabelsSource(new ConfigChain(app, configService.baseUrl(), false, null).getRepository());
    }

    /** Stops the config service stand-in if a test started it. */
    void close() {
        if (configService != null) {
            configService.stop();
        }
    }

    /** Test version of the activity tracker: whether the app has started activities. */
    ActivityTracker activityTracker() {
        return new ActivityTracker() {
            @Override
            public Observable<Boolean> getHasStartedActivitiesStream() {
                return startedActivities;
            }

            @Override
            public Observable<Boolean> getHasCreatedActivitiesStream() {
                return startedActivities;
            }

            @Override
            public Activity getLastCreatedActivity() {
                return null;
            }

            @Override
            public Observable<Activity> getLastVisibleActivityStream() {
                return Observable.never();
            }

            @Override
            public Single<Activity> getAdActivitySingle() {
                return Single.never();
            }
        };
    }

    /** Test version of deeplink.DeeplinkIntentFactory.blockedUrlScreenIntent (host area, not built yet). */
    private DeepLinkProvider deepLinks() {
        return new DeepLinkProvider() {
            @Override
            public Intent blockedUrlScreenIntent(BlockedUrlExtras extras) {
                return new Intent("OPEN_INNER")
                        .setClassName(app, "com.anchorfree.ultraav.ui.BlockedActivity")
                        .putExtra("extras", extras)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            @Override
            public Intent toBlockedPageRedirectIntent(BlockedUrlExtras extras) {
                return new Intent(Intent.ACTION_MAIN).setPackage(extras.getBrowserPackage());
            }

            @Override
            public Intent toSafePageRedirectIntent(BlockedUrlExtras extras) {
                return new Intent(Intent.ACTION_VIEW).setPackage(extras.getBrowserPackage());
            }
        };
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
