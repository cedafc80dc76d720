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
 * with the constructors the graph's factory cases call; the activity tracker is a plain test version.
 */
final class TestParts {
    private final Application app;
    private final SafeBrowsingGraph graph;
    private WhitelistRepositoryImpl whitelist;
    private SafeBrowsingSettingsStorageImpl settings;
    private UserPreferences prefs;
    final BehaviorSubject<Boolean> startedActivities = BehaviorSubject.createDefault(true);

    TestParts(Application app, SafeBrowsingGraph graph) {
        this.app = app;
        this.graph = graph;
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

    /** Runs the main looper until the background work it waits for has posted its results. */
    void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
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

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
