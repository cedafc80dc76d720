/*
 * Supplies twenty-nine dependencies that need no arguments, plus a fallback, selected by an
 * integer id fixed at construction. get() either calls new, returns a shared INSTANCE, or asks a
 * module or factory method and null-checks the result. No value is stored, so the class adds no
 * caching of its own. Several of the types it returns, such as DeleteRepository, UcrDispatcher and
 * DeviceInfoConverter, are what SystemServiceProvider branches cast their source values to.
 */
package app.android.platform;

import android.os.Handler;

import com.appsflyer.AppsFlyerLib;
import com.squareup.moshi.Moshi;

import java.security.KeyStore;

import api2.EliteApiModule;
import app.appsflyer.AppsFlyerModule;
import app.billing3.ProductSelector;
import app.crypto.CipherTransform;
import api.converter.CreditCardAddressConverter;
import api.converter.DeviceInfoConverter;
import app.crypto2.AlgorithmSpecFactory;
import app.crypto2.CryptographerProviders;
import app.crypto2.KeyStoreKeyGenerators;
import app.daemon.DaemonModule;
import app.data.HermesLogger;
import app.data.HermesModule;
import app.delete.DeleteRepository;
import app.experiments2.EmptyExperimentsRepository;
import app.activity.WindowStateRepository;
import app.filelogger.FileLoggerFactory;
import app.InfoPageConverter;
import app.inject.AppModule;
import app.inject.EmptyUcrProvider;
import app.install.IntentFilters;
import app.product.CoroutineSettings;
import app.product.MoshiFactory;
import app.product.SdkVersionCheck;
import app.rx.Schedulers2;
import app.time.SystemClockTime;
import scanner.ScanManager;
import app.windowstate.WindowStateModule;
import app.workers.ScannerFactory;
import tracking.source.Tracker;
import tracking.source.UcrBundleMapper;
import tracking.source.UcrEventListener;
import tracking.source.UcrEventModifier;

// Builds the dependency selected by id; any unlisted id yields the empty remote trackers.
public final class SwitchingProvider implements javax.inject.Provider {
   /**
    * Read only in get(). Ids 0–28 each have their own case, and every other value, including
    * negatives, falls through to the trackers after the switch.
    */
   public final int id;
   
   /**
    * No sources are taken, so every object here is built without injected arguments.
    */
   public SwitchingProvider(int id) {
      this.id = id;
   }
   
   @Override
   public final Object get() {
      // Each case returns, so control leaves the switch only for unlisted ids.
      switch(this.id) {
      case 0:
         // Cases that use new give a fresh object on each get(); a caller that needs one shared
         // instance has to hold onto the first result.
         return new ForegroundStreamProvider();
      case 1:
         // Returns the same INSTANCE field every time, so all callers share one clock object.
         // Because it is a field read, it skips the null check.
         return SystemClockTime.INSTANCE;
      case 2: {
         // Values from module or factory methods go through Preconditions.checkNotNullFromProvides before being returned, and cases
         // built with new skip that call. Keep this pattern when adding a case.
         SdkVersionCheck sdkVersionCheck = AndroidCoreModule.INSTANCE.buildWrapper$ultraav();
         dagger.internal.Preconditions.checkNotNullFromProvides(sdkVersionCheck);
         return sdkVersionCheck;
      }
      case 3: {
         Handler handler = AndroidCoreModule.INSTANCE.commonHandler$ultraav();
         dagger.internal.Preconditions.checkNotNullFromProvides(handler);
         return handler;
      }
      case 4:
         // A fresh DeleteRepository on each call. SystemServiceProvider id 18 casts its source's
         // value to this type.
         return new DeleteRepository();
      case 5: {
         AppsFlyerLib appsFlyer = AppsFlyerModule.INSTANCE.provideAppsFlyer$ultraav();
         dagger.internal.Preconditions.checkNotNullFromProvides(appsFlyer);
         return appsFlyer;
      }
      case 6: {
         CoroutineSettings coroutineSettings = DaemonModule.INSTANCE.coroutineSettings();
         dagger.internal.Preconditions.checkNotNullFromProvides(coroutineSettings);
         return coroutineSettings;
      }
      case 7: {
         // A static factory call rather than an INSTANCE method, but the result is still
         // null-checked.
         Moshi moshi = MoshiFactory.provideMoshi();
         dagger.internal.Preconditions.checkNotNullFromProvides(moshi);
         return moshi;
      }
      case 8: {
         WindowStateRepository windowStateRepository = WindowStateModule.windowStateRepository();
         dagger.internal.Preconditions.checkNotNullFromProvides(windowStateRepository);
         return windowStateRepository;
      }
      case 9:
         return new KeyStoreKeyGenerators();
      case 10:
         return new AlgorithmSpecFactory();
      case 11: {
         // KeyStore is the standard java.security type; which keystore comes back is up to
         // CryptographerProviders.
         KeyStore keyStore = CryptographerProviders.INSTANCE.provideKeystore();
         dagger.internal.Preconditions.checkNotNullFromProvides(keyStore);
         return keyStore;
      }
      case 12: {
         CipherTransform cipherTransform = EliteApiModule.INSTANCE.cipherTransformer();
         dagger.internal.Preconditions.checkNotNullFromProvides(cipherTransform);
         return cipherTransform;
      }
      case 13: {
         UcrBundleMapper mapper = EliteApiModule.INSTANCE.provideElitePartnerUcrAnalyticsMapper();
         dagger.internal.Preconditions.checkNotNullFromProvides(mapper);
         return mapper;
      }
      case 14:
         return new CreditCardAddressConverter();
      case 15:
         return new DeviceInfoConverter();
      case 16:
         // The backend client's trust (EliteOkHttpModule, ServiceProviderFactory case 4).
         return new api.EliteTrust();
      case 17:
         return new EmptyExperimentsRepository();
      case 18:
         return new FileLoggerFactory();
      case 19:
         // HermesLogger is the type DependencyProvider id 5 reads from its fifth source.
         return new HermesLogger();
      case 20: {
         // The value is typed com.google.gson.Gson and is returned as is; callers cast it back to that type.
         com.google.gson.Gson hermesGson = HermesModule.INSTANCE.provideHermesGson$ultraav();
         dagger.internal.Preconditions.checkNotNullFromProvides(hermesGson);
         return hermesGson;
      }
      case 21:
         return new IntentFilters();
      case 22:
         return new InfoPageConverter();
      case 23: {
         // Returns the scanner package's ScanManager, the type DependencyProvider id 7 reads from
         // its second source.
         ScanManager scanner = ScannerFactory.INSTANCE.scanner$maxsecure_release();
         dagger.internal.Preconditions.checkNotNullFromProvides(scanner);
         return scanner;
      }
      case 24:
         return new ProductSelector();
      case 25:
         // Built with new, so each call gives a separate dispatcher. SystemServiceProvider id 28
         // casts its source's value to this type.
         return new tracking.source.UcrDispatcher();
      case 26: {
         UcrEventListener listener = EmptyUcrProvider.INSTANCE.ucrAnalyticsEventListener();
         dagger.internal.Preconditions.checkNotNullFromProvides(listener);
         return listener;
      }
      case 27: {
         Schedulers2 schedulers = AppModule.INSTANCE.appSchedulers();
         dagger.internal.Preconditions.checkNotNullFromProvides(schedulers);
         return schedulers;
      }
      case 28: {
         UcrEventModifier modifiers = AppModule.INSTANCE.provideEmptyEventModifiers();
         dagger.internal.Preconditions.checkNotNullFromProvides(modifiers);
         return modifiers;
      }
      }
      // Fallback for any id not matched above, for example 29 or -1. A mistyped id therefore
      // returns a Tracker instead of failing, and the error shows up only as a ClassCastException
      // where the caller casts the result.
      Tracker trackers = AppModule.INSTANCE.provideEmptyRemoteTrackers();
      dagger.internal.Preconditions.checkNotNullFromProvides(trackers);
      return trackers;
   }
}
