/*
 * Builds one of nine object types on each get() call, choosing the type by switchId and filling
 * its constructor from the six stored providers in slot order. What each provider slot must supply
 * changes with switchId, so callers must pass providers in the order the chosen case expects. The
 * static create helper fixes switchId at 0. Every call constructs a new instance, and only the
 * FirstScanNotificationDaemon case also sets a field after construction.
 */
package app.delete;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;

import app.activity.ActivityResultObserver;
import app.android.platform.AppFileHelper;
import app.auth2.UniversalLinkResolver;
import app.auth2.UserRepository;
import app.billing2.BillingPricer;
import app.blockedurl.DeepLinkProvider;
import app.cdms.DebugConfigSource;
import app.cdms.EmbeddedConfigSource;
import app.daemon.DaemonInjector;
import app.data.HermesLogger;
import app.debugflags.IgnoredThreatsSource;
import app.debugflags.ThreatRemover;
import app.features.AppInfoRepository;
import app.features.GracePeriod;
import app.features.UserAccountRepository;
import app.geo.IpLocationService;
import app.hermes.HermesProductRepository;
import app.install.IntentFilters;
import app.install.InstalledAppsRepository;
import app.prefs.SafeBrowsingSettings;
import app.prefs.UserPreferences;
import app.prefs.UserStorage;
import app.product.CoroutineSettings;
import app.rx.BroadcastObservable;
import app.rx.Schedulers2;
import app.safebrowsing.FraudUrlChecker;
import app.sections.SectionRepository;
import app.settings.UserPremiumSource;
import app.vpn.ApiWrapper;

import antivirus.scan.FirstScanNotificationDaemon;

import com.google.common.base.Optional;
import com.squareup.moshi.Moshi;

import debug.config.DebugConfigManager;

import javax.inject.Provider;

import talnevan.TalnevanFactory;

import id.LastKnownIpCountrySource;
import id.LocationPreferences;
import id.LocationPreferencesRepository;

import purchase.PurchaseEventProvider;
import purchase.PurchaseRepositoryImpl;

import app.packages.Packages;

import safebrowsing2.BlockedUrlExtrasFactory;
import safebrowsing2.SafeBrowsingProcessor;

import tracking.source.UcrDispatcher;

import com.google.gson.Gson;

import notifications.AntivirusNotificationFactory;

import scanstore.ScanRepository;

/** Provides bound instances. switchId selects which binding get() builds. */
public final class SwitchingProvider implements Provider {
	/**
	 * Selects the branch of get(); values 0 to 7 name specific types, and any other value,
	 * including negatives, falls to the LocationPreferencesRepository branch.
	 */
	public final int switchId;
	/**
	 * The six providers' required types depend on switchId; get() reads each one at most once per
	 * call and casts the result, so a wrongly typed provider fails with ClassCastException only
	 * when get() runs.
	 */
	public final Provider firstProvider;
	public final Provider secondProvider;
	public final Provider thirdProvider;
	public final Provider fourthProvider;
	public final Provider fifthProvider;
	public final Provider sixthProvider;

	public SwitchingProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, int switchId) {
		this.switchId = switchId;
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
		this.thirdProvider = thirdProvider;
		this.fourthProvider = fourthProvider;
		this.fifthProvider = fifthProvider;
		this.sixthProvider = sixthProvider;
	}

	/**
	 * Wires the ThreatManager binding: the six providers map to its constructor arguments in the
	 * same order, and switchId is always 0.
	 */
	public static SwitchingProvider create(Provider activityResultObserverProvider, Provider packageManagerProvider, Provider ignoredThreatsSourceProvider, Provider threatRemoverProvider, Provider fileProviderProvider, Provider schedulersProvider) {
		return new SwitchingProvider(activityResultObserverProvider, packageManagerProvider, ignoredThreatsSourceProvider, threatRemoverProvider, fileProviderProvider, schedulersProvider, 0);
	}

	@Override
	public final Object get() {
		// Each case calls get() on its providers in argument order, so any provider that does work
		// or has side effects runs in that order on every call.
		switch (switchId) {
			case 0: // ThreatManager
				 return new ThreatManager(
					(ActivityResultObserver) firstProvider.get(),
					(PackageManager) secondProvider.get(),
					(IgnoredThreatsSource) thirdProvider.get(),
					(ThreatRemover) fourthProvider.get(),
					(FileProvider) fifthProvider.get(),
					(Schedulers2) sixthProvider.get());

			case 1: // antivirus.scan.FirstScanNotificationDaemon
				FirstScanNotificationDaemon firstScanNotificationDaemon = new FirstScanNotificationDaemon(
					(ScanRepository) firstProvider.get(),
					(AppInfoRepository) secondProvider.get(),
					(AntivirusNotificationFactory) thirdProvider.get(),
					(NotificationManagerCompat) fourthProvider.get(),
					(Schedulers2) fifthProvider.get());
				// The sixth provider is not a constructor argument here; its CoroutineSettings is
				// set on the daemon after construction and before the daemon is returned.
				DaemonInjector.injectCoroutineSettings(firstScanNotificationDaemon, (CoroutineSettings) sixthProvider.get());
				return firstScanNotificationDaemon;

			case 2: // app.auth2.UserRepository
				 return new UserRepository(
					(UserStorage) firstProvider.get(),
					(GracePeriod) secondProvider.get(),
					(ApiWrapper) thirdProvider.get(),
					(DebugConfigManager) fourthProvider.get(),
					(UniversalLinkResolver) fifthProvider.get(),
					(TalnevanFactory) sixthProvider.get());

			case 3: // app.cdms.DebugConfigSource
				 return new DebugConfigSource(
					(EmbeddedConfigSource) firstProvider.get(),
					(UserPremiumSource) secondProvider.get(),
					(Gson) thirdProvider.get(),
					(DebugConfigManager) fourthProvider.get(),
					(AppFileHelper) fifthProvider.get(),
					(HermesLogger) sixthProvider.get());

			case 4: // app.hermes.HermesProductRepository
				 // Here the second slot is handed over unresolved, so HermesProductRepository
				 // receives the Provider and decides itself when or whether to call get() on it.
				 return new HermesProductRepository(
					(SectionRepository) firstProvider.get(),
					secondProvider, // passed as the provider itself
					(BillingPricer) thirdProvider.get(),
					(UserPreferences) fourthProvider.get(),
					(Schedulers2) fifthProvider.get(),
					(Moshi) sixthProvider.get());

			case 5: // app.install.InstalledAppsRepository
				 return new InstalledAppsRepository(
					(PackageManager) firstProvider.get(),
					(Context) secondProvider.get(),
					(Schedulers2) thirdProvider.get(),
					(Packages) fourthProvider.get(),
					(IntentFilters) fifthProvider.get(),
					(BroadcastObservable) sixthProvider.get());

			case 6: // purchase.PurchaseRepositoryImpl
				 // The third slot is cast to the raw Guava Optional, so the type of any value
				 // inside it is not checked here.
				 return new PurchaseRepositoryImpl(
					(ApiWrapper) firstProvider.get(),
					(UserAccountRepository) secondProvider.get(),
					(Optional) thirdProvider.get(),
					(Schedulers2) fourthProvider.get(),
					(UcrDispatcher) fifthProvider.get(),
					(PurchaseEventProvider) sixthProvider.get());

			case 7: // safebrowsing2.SafeBrowsingProcessor
				return new SafeBrowsingProcessor(
					(Context) firstProvider.get(),
					(FraudUrlChecker) secondProvider.get(),
					(DeepLinkProvider) thirdProvider.get(),
					(Schedulers2) fourthProvider.get(),
					(SafeBrowsingSettings) fifthProvider.get(),
					(BlockedUrlExtrasFactory) sixthProvider.get());

			// Also reached for any switchId above 7 or below 0, so a mistyped id silently builds
			// this repository instead of failing.
			default: // id.LocationPreferencesRepository
				return new LocationPreferencesRepository(
					(LocationPreferences) firstProvider.get(),
					(Context) secondProvider.get(),
					(IpLocationService) thirdProvider.get(),
					(Schedulers2) fourthProvider.get(),
					(DebugConfigManager) fifthProvider.get(),
					(LastKnownIpCountrySource) sixthProvider.get());
		}
	}
}
