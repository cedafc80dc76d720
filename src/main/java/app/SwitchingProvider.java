/*
 * Supplies many different dependencies through one Provider class: each instance holds two source
 * providers and an id, and get() pulls one value from each source, casts them to the types that id
 * expects, and builds or fetches the result. Nothing is cached, so every get() call queries both
 * sources again and returns a fresh object for the ids that construct with new. Ids 1, 3 and 9
 * obtain their result from a provider method and check it for null before returning. The create
 * factory fixes id 6, which yields an AccessibilityPermissionChecker.
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import androidx.core.app.NotificationManagerCompat;

import com.squareup.moshi.Moshi;

import app.features.AppInfoRepository;
import deeplink.DeeplinkIntentFactory;
import app.freeaccess.AppStartEventFactory;
import app.freeaccess.CommonPreferencesAppInfo;
import javax.inject.Provider;
import app.events.UcrEvent;
import features.seen.SeenFeaturesRepositoryImpl;
import antivirus.notifications.NotificationChannelFactory;
import antivirus.notifications.NotificationChannelsSetup;
import app.prefs2.PreferencesStorageProvider;
import app.prefs2.StorageFactory;
import app.product.UiModeProvider;
import app.rx.Schedulers2;
import app.prefs.UserPreferences;
import app.activity.ActivityTracker;
import com.google.gson.Gson;
import safebrowsing2.AccessibilityPermissionChecker;
import safebrowsing2.BlacklistFileSource;
import safebrowsing2.UrlFraudDetector;
import safebrowsing.UrlBlacklist;
import safebrowsing.UrlWhitelist;

public final class SwitchingProvider implements Provider {
    /**
     * Chooses the branch in get() and so also fixes which types the two providers must supply; a
     * mismatch fails with ClassCastException at the cast.
     */
    public final int providerId;
    /**
     * Supplies the first argument of whichever branch runs, for example a Context for ids 6 and 8.
     */
    public final Provider firstProvider;
    /**
     * Supplies the second argument, for example a UrlWhitelist for id 5 or a Moshi for the default
     * branch.
     */
    public final Provider secondProvider;

    public SwitchingProvider(Provider firstProvider, Provider secondProvider, int providerId) {
        this.providerId = providerId;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static SwitchingProvider create(Provider firstProvider, Provider secondProvider) {
        // Id 6 reads a Context from the first provider and an ActivityTracker from the second, so
        // callers must pass them in that order.
        return new SwitchingProvider(firstProvider, secondProvider, 6);
    }

    // Each id builds one dependency from the values of the two providers.
    @Override
    public final Object get() {
        int providerId = this.providerId;
        Provider secondProvider = this.secondProvider;
        Provider firstProvider = this.firstProvider;
        // Ids 0 to 9 are explicit. Any other id, negatives included, falls to default and builds a
        // PreferencesUserStorage.
        switch (providerId) {
            case 0:
                {
                    InfoPageConverter infoPageConverter = (InfoPageConverter) firstProvider.get();
                    Gson gson = (Gson) secondProvider.get();
                    return new KrakenMapper(infoPageConverter, gson);
                }
            case 1:
                {
                    SharedPreferences preferences = (SharedPreferences) firstProvider.get();
                    StorageFactory storageFactory = (StorageFactory) secondProvider.get();
                    // Storage comes from the shared PreferencesStorageProvider instance rather
                    // than a constructor, which is why its result is checked below.
                    UserPreferences storage = PreferencesStorageProvider.INSTANCE.storage$ultraav(preferences, storageFactory);
                    // Dagger's checkNotNullFromProvides throws if the value is null, so no null
                    // storage reaches the code that injects it.
                    dagger.internal.Preconditions.checkNotNullFromProvides(storage);
                    return storage;
                }
            case 2:
                {
                    UserPreferences storage = (UserPreferences) firstProvider.get();
                    Context context = (Context) secondProvider.get();
                    return new CommonPreferencesAppInfo(storage, context);
                }
            case 3:
                {
                    // Both sources feed a static factory, and the event it returns is null-checked
                    // the same way as id 1.
                    UcrEvent event = AppStartEventFactory.appStartEvent((AppInfoRepository) firstProvider.get(), (UiModeProvider) secondProvider.get());
                    dagger.internal.Preconditions.checkNotNullFromProvides(event);
                    return event;
                }
            case 4:
                {
                    Schedulers2 schedulers = (Schedulers2) firstProvider.get();
                    Resources resources = (Resources) secondProvider.get();
                    return new BlacklistFileSource(schedulers, resources);
                }
            case 5:
                {
                    UrlBlacklist blacklist = (UrlBlacklist) firstProvider.get();
                    UrlWhitelist whitelist = (UrlWhitelist) secondProvider.get();
                    return new UrlFraudDetector(blacklist, whitelist);
                }
            case 6:
                {
                    Context context = (Context) firstProvider.get();
                    ActivityTracker activityTracker = (ActivityTracker) secondProvider.get();
                    return new AccessibilityPermissionChecker(context, activityTracker);
                }
            case 7:
                {
                    UserPreferences storage = (UserPreferences) firstProvider.get();
                    Schedulers2 schedulers = (Schedulers2) secondProvider.get();
                    return new SeenFeaturesRepositoryImpl(storage, schedulers);
                }
            case 8:
                {
                    Context context = (Context) firstProvider.get();
                    PackageManager manager = (PackageManager) secondProvider.get();
                    return new DeeplinkIntentFactory(context, manager);
                }
            case 9:
                {
                    // The channel factory and base notification manager go to a setup method, and
                    // the manager it returns is what this id provides.
                    NotificationManagerCompat notificationManager = NotificationChannelsSetup.provideNotificationManagerWithChannels((NotificationChannelFactory) firstProvider.get(), (NotificationManagerCompat) secondProvider.get());
                    dagger.internal.Preconditions.checkNotNullFromProvides(notificationManager);
                    return notificationManager;
                }
            default:
                {
                    // The signed-in user's storage, kept in the app's preferences.
                    UserPreferences storage = (UserPreferences) firstProvider.get();
                    // The Moshi instance goes to the user storage together with the preferences
                    // read from the first provider.
                    Moshi moshi = (Moshi) secondProvider.get();
                    return new com.anchorfree.eliteauth.PreferencesUserStorage(storage, moshi);
                }
        }
    }
}
