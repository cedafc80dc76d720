/*
 * Turns an integer id into one of ten branches. get() resolves up to four source providers plus a
 * fifth dependency and passes them, in order, to the constructor or module method that the id
 * selects. Ids 0–8 call new with all five resolved values. Id 9, which the second constructor
 * sets, and any id above 8 or below 0 take the default branch, which asks a TrackingModule for an
 * MPConfig. Nothing is cached, so each get() builds a new object and calls get() on its sources
 * again.
 */
package app.android.platform;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.mixpanel.android.mpmetrics.MPConfig;
import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import app.billing.GoogleBillingManager;
import billing.model.Billing;
import app.cdms.EncryptedConfigCache;
import crypto.KeyCipher;
import app.data.HermesLogger;
import app.debuglogin.DebugLoginReceiver;
import debug.config.DebugConfigManager;
import app.ui.state.ActiveExperiments;
import app.features.AppInfoRepository;
import app.features.DeviceUiTypesSource;
import app.features.InstalledAppsRepository;
import app.features.PurchaseRepository;
import app.features.ReverseTrialRepository;
import app.features.UserAccountRepository;
import app.features2.PurchaselyRepository;
import app.hermes.HermesExperimentsRepository;
import app.di2.ModuleProvider;
import app.network.NetworkInfoProvider;
import app.prefs.UserPreferences;
import app.product.SdkVersionCheck;
import app.restore.BillingPurchaseRestorer;
import app.rx.BroadcastObservable;
import app.rx.Schedulers2;
import app.sections.SectionRepository;
import app.time.Clock;
import gpr.tracking.TrackingModule;
import app.vpn.ApiWrapper;
import app.wifi.WifiNetworkManager;
import app.workers.ScanManager;

// Builds the dependency selected by id from up to five dependency sources.
public final class DependencyProvider implements javax.inject.Provider {
    /**
     * Chooses the branch in get() and is fixed at construction, so one instance always builds the
     * same kind of object.
     */
    public final int id;
    /**
     * Its value is the first argument in ids 0–4 and 6–9. In id 5 the provider itself is passed
     * on, so EncryptedConfigCache decides when, or whether, to resolve it.
     */
    public final javax.inject.Provider firstProvider;
    /**
     * In the default branch this goes to the module method unresolved, as a Provider.
     */
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;
    /**
     * Held as Object because its role depends on id. Ids 0–8 cast it to javax.inject.Provider and call get(),
     * while the default branch casts it to TrackingModule. A value of the wrong kind throws
     * ClassCastException only when get() runs.
     */
    public final Object fifthDependency;

    /**
     * General form for ids 0–8: the fifth provider is stored in the Object field, and get() casts
     * it back to a Provider for those ids.
     */
    public DependencyProvider(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthDependency = fifthProvider;
    }

    /**
     * Fixes id at 9 so get() reaches the default branch; here the fifth slot holds the module
     * object itself, not a provider. The argument order differs from the other constructor: the
     * module comes first and there is no id argument.
     */
    public DependencyProvider(TrackingModule trackingModule, SystemServiceProvider contextProvider, javax.inject.Provider paramProvider, javax.inject.Provider stringProvider, ModuleProvider clientProvider) {
        this.id = 9;
        this.fifthDependency = trackingModule;
        this.firstProvider = contextProvider;
        this.secondProvider = paramProvider;
        this.thirdProvider = stringProvider;
        this.fourthProvider = clientProvider;
    }

    @Override
    public final Object get() {
        // Fields are copied to locals once. The casts inside each case check the actual types only
        // now, so a wrongly wired source fails with ClassCastException on the first get(), not at
        // construction.
        int id = this.id;
        javax.inject.Provider first = this.firstProvider;
        javax.inject.Provider second = this.secondProvider;
        javax.inject.Provider fourth = this.fourthProvider;
        javax.inject.Provider third = this.thirdProvider;
        Object fifth = this.fifthDependency;
        switch(id) {
            case 0:
                // Java evaluates arguments left to right, so the sources are asked in order from
                // first to fifth, and a source that throws stops the later ones from being called.
                // Example: id 0 reads Resources, SdkVersionCheck, UiModeManager, PackageManager
                // and DeviceUiTypesSource, in that order.
                return new AndroidUiModeProvider((Resources)first.get(), (SdkVersionCheck)second.get(), (UiModeManager)third.get(), (PackageManager)fourth.get(), (DeviceUiTypesSource)((javax.inject.Provider)fifth).get());
            case 1:
                return new GoogleBillingManager((Application)first.get(), (PurchaseRepository)second.get(), (ReverseTrialRepository)third.get(), (PurchaselyRepository)fourth.get(), (Schedulers2)((javax.inject.Provider)fifth).get());
            case 2:
                return new DebugLoginReceiver((Context)first.get(), (ApiWrapper)second.get(), (UserAccountRepository)third.get(), (BroadcastObservable)fourth.get(), (Schedulers2)((javax.inject.Provider)fifth).get());
            case 3:
                return new DebugConfigManager((Context)first.get(), (UserPreferences)second.get(), (Handler)third.get(), (Moshi)fourth.get(), (AppFileHelper)((javax.inject.Provider)fifth).get());
            case 4:
                return new BillingPurchaseRestorer((Billing)first.get(), (UserAccountRepository)second.get(), (Schedulers2)third.get(), (AppInfoRepository)fourth.get(), (Clock)((javax.inject.Provider)fifth).get());
            case 5:
                // Passes this.firstProvider unresolved (the local first is the same provider), so
                // the cache receives the provider rather than a value; the other four are resolved
                // now.
                return new EncryptedConfigCache(this.firstProvider, (Context)second.get(), (KeyCipher)third.get(), (com.google.gson.Gson)fourth.get(), (HermesLogger)((javax.inject.Provider)fifth).get());
            case 6:
                return new HermesExperimentsRepository((SectionRepository)first.get(), (ActiveExperiments)second.get(), (Schedulers2)third.get(), (UserPreferences)fourth.get(), (com.squareup.moshi.JsonAdapter)((javax.inject.Provider)fifth).get());
            case 7:
                // Two classes share the name ScanManager: the one built here takes the scanner
                // package's ScanManager as its second argument.
                return new ScanManager((Context)first.get(), (scanner.ScanManager)second.get(), (Schedulers2)third.get(), (InstalledAppsRepository)fourth.get(), (Clock)((javax.inject.Provider)fifth).get());
            case 8:
                return new NetworkInfoProvider((Context)first.get(), (ConnectivityManager)second.get(), (TelephonyManager)third.get(), (WifiNetworkManager)fourth.get(), (Schedulers2)((javax.inject.Provider)fifth).get());
            default: {
                // The second source reaches the module as a Provider, unresolved, while the other
                // three are resolved here. The first must yield a Context, as a
                // SystemServiceProvider with id 1 does.
                MPConfig config = ((TrackingModule)fifth).provideMpConfig$ultraav((Context)first.get(), second, (String)third.get(), (OkHttpClient)fourth.get());
                // Throws NullPointerException if the module returns null, so this branch never
                // hands out a null MPConfig.
                dagger.internal.Preconditions.checkNotNullFromProvides(config);
                return config;
            }
        }
    }
}
