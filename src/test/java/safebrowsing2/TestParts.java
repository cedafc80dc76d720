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
import app.notifications.Label;
import app.prefs.UserPreferences;
import app.prefs2.StorageFactory;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import safebrowsing.LabelProvider;
import safebrowsing.SafeBrowsingToggle;

import talnevan.Talnevan;
import talnevan.TalnevanFactory;
import talnevan.TalnevanType;

/**
 * Test helper: the objects of the safe-browsing graph above the database, one of each per test, made
 * with the constructors the graph's factory cases call. Four of their inputs belong to areas not yet
 * in the build and are plain test versions here: the refresh scheduler (talnevan), the remote
 * label list, the activity tracker and the deep-link intents.
 */
final class TestParts {
    /** The labels the remote config's safe_browsing_labels section lists (id as in ThreatType). */
    static final List<Label> LABELS = Arrays.asList(label(4, "phishing", 40), label(5, "malware", 50),
            label(2, "pua", 20), label(6, "fraud", 30), label(7, "miner", 10));

    private final Application app;
    private final SafeBrowsingGraph graph;
    private BlacklistRepositoryImpl blacklist;
    private WhitelistRepositoryImpl whitelist;
    private SafeBrowsingSettingsStorageImpl settings;
    final BehaviorSubject<Boolean> startedActivities = BehaviorSubject.createDefault(true);
    int loads;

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
            UserPreferences prefs = new StorageFactory(graph.schedulers.get())
                    .createStorage(app.getSharedPreferences("prefs", Context.MODE_PRIVATE));
            settings = new SafeBrowsingSettingsStorageImpl(prefs, featureToggle, permissions());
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

    /** Test version of the refresh scheduler: a refresh loads and stores once, as on a first run. */
    private TalnevanFactory talnevans() {
        return new TalnevanFactory() {
            @Override
            public <T> Talnevan createTalnevan(TalnevanType type, Function0<? extends Single<T>> loader,
                    Function1<? super T, ? extends Completable> refresher) {
                return new Talnevan() {
                    private Completable done;

                    @Override
                    public Completable refreshData(boolean force) {
                        if (done == null || force) {
                            loads++;
                            done = loader.invoke().flatMapCompletable(refresher::invoke).cache();
                            done.onErrorComplete().subscribe();
                        }
                        return done;
                    }

                    @Override
                    public <S> Observable<S> observeRefreshedData(Observable<S> source, boolean useTimer) {
                        return source;
                    }
                };
            }
        };
    }

    /** Test version of the remote label source (app.cdms.SafeBrowsingLabelsSource). */
    private static LabelProvider labels() {
        return new LabelProvider() {
            @Override
            public Object obtainLabels(Continuation<? super List<? extends Label>> continuation) {
                return LABELS;
            }
        };
    }

    /** Test version of the activity tracker: whether the app has started activities. */
    private ActivityTracker activityTracker() {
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

    private static Label label(int id, String name, int importance) {
        return new Label() {
            @Override
            public int getId() {
                return id;
            }

            @Override
            public String getLabel() {
                return name;
            }

            @Override
            public int getImportance() {
                return importance;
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
