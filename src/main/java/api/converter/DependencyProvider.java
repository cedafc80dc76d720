/*
 * Acts as a javax.inject.Provider that, on each get call, reads one value from the wrapped
 * provider and casts it to the type the chosen index expects. It then builds a dependency from
 * that value, either by calling a constructor or by asking a module object's provider method. The
 * index is fixed at construction, so each instance yields one kind of object. Several branches
 * consume what others produce, which lets instances be stacked on one another.
 */
package api.converter;

import android.content.Context;
import android.content.SharedPreferences;

import app.features.UserAccountRepository;
import app.features.UserDataSource;
import app.prefs.UserPreferences;
import app.prefs.UserStorage;
import app.auth2.UserStorageAccess;
import app.auth2.UserTypeStringRepository;
import app.auth2.UniversalLinkResolver;
import app.iplocation.ApiModule;
import app.iplocation.EliteIpApiService;
import app.iplocation.IpInfoRepositoryImpl;
import app.geo.IpLocationService;
import app.domains.DomainsParser;
import app.deviceinfo.NativeSignatureProvider;
import app.android.platform.AppFileHelper;
import app.tracking.sqlite.SqliteRemoteService;
import app.debug2.DebugHeadersInterceptor;
import app.data.HermesConfigRepository;
import app.data.HermesModule;
import app.data.HermesParams;
import app.data.SectionRepository;
import app.data.UrlSwitcher;
import app.cdms.BlacklistModule;
import app.cdms.SafeBrowsingLabelsSource;
import data.elite.EliteTokenStore;
import debug.config.DebugConfigManager;
import debug.cookies.DebugCookieJar;
import talnevan.TalnevanModule;
import talnevan.StorageTimetableFactory;
import talnevan.TimeTableFactory;
import graceperiod.GracePeriodStore;
import safebrowsing.LabelProvider;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

// Builds the dependency selected by index from the value of the wrapped provider.
public final class DependencyProvider implements javax.inject.Provider {
   /**
    * Selects the switch branch in get; 0 to 28 have their own case, and every other value,
    * including negatives, falls to the default branch.
    */
   public final int index;
   /**
    * Asked once per get call; its value must match the cast in the chosen branch, or get throws
    * ClassCastException.
    */
   public final javax.inject.Provider factory;

   /**
    * Takes the provider first and the index second, the reverse of the field order.
    */
   public DependencyProvider(javax.inject.Provider factory, int index) {
      this.index = index;
      this.factory = factory;
   }

   /**
    * Nothing is cached: each call queries the wrapped provider anew, and the constructor branches
    * return a new object every time.
    */
   @Override
   public final Object get() {
      switch(this.index) {
      case 0: {
         // Indexes 0 and 3 to 10 all cast to DeviceInfoConverter, so one provider of that type can
         // feed any of these nine converters.
         DeviceInfoConverter deviceInfoConverter = (DeviceInfoConverter)this.factory.get();
         return new BNLinkRequestConverter(deviceInfoConverter);
      }
      case 1: {
         CreditCardAddressConverter creditCardAddressConverter = (CreditCardAddressConverter)this.factory.get();
         return new CreditCardConverter(creditCardAddressConverter);
      }
      case 2: {
         // The same Gson input is taken by index 13, which builds a DomainsParser instead of a
         // GsonResponseConverter.
         Gson gson = (Gson)this.factory.get();
         return new GsonResponseConverter(gson);
      }
      case 3: {
         DeviceInfoConverter deviceInfoConverter = (DeviceInfoConverter)this.factory.get();
         return new GoogleSigninRequestConverter(deviceInfoConverter);
      }
      case 4: {
         DeviceInfoConverter deviceInfoConverter = (DeviceInfoConverter)this.factory.get();
         return new HexaLinkRequestConverter(deviceInfoConverter);
      }
      case 5: {
         DeviceInfoConverter deviceInfoConverter = (DeviceInfoConverter)this.factory.get();
         return new UserRemoveConverter(deviceInfoConverter);
      }
      case 6: {
         DeviceInfoConverter deviceInfoConverter = (DeviceInfoConverter)this.factory.get();
         return new SigninRequestConverter(deviceInfoConverter);
      }
      case 7: {
         DeviceInfoConverter deviceInfoConverter = (DeviceInfoConverter)this.factory.get();
         return new SignupRequestConverter(deviceInfoConverter);
      }
      case 8: {
         DeviceInfoConverter deviceInfoConverter = (DeviceInfoConverter)this.factory.get();
         return new StatusRequestConverter(deviceInfoConverter);
      }
      case 9: {
         DeviceInfoConverter deviceInfoConverter = (DeviceInfoConverter)this.factory.get();
         return new MagicLinkRequestConverter(deviceInfoConverter);
      }
      case 10: {
         DeviceInfoConverter deviceInfoConverter = (DeviceInfoConverter)this.factory.get();
         return new BelnoLorConverter(deviceInfoConverter);
      }
      case 11: {
         // Index 25 takes the same DebugConfigManager input but builds a DebugHeadersInterceptor.
         DebugConfigManager debugConfig = (DebugConfigManager)this.factory.get();
         return new DebugCookieJar(debugConfig);
      }
      case 12: {
         // Context is also the input for indexes 21 and 23.
         Context context = (Context)this.factory.get();
         return new EliteTokenStore(context);
      }
      case 13: {
         Gson gson = (Gson)this.factory.get();
         return new DomainsParser(gson);
      }
      case 14: {
         UserAccountRepository userAccountRepository = (UserAccountRepository)this.factory.get();
         return new UserTypeStringRepository(userAccountRepository);
      }
      case 15: {
         // Index 19 also takes an OkHttpClient, but yields an EliteIpApiService through ApiModule.
         OkHttpClient okHttpClient = (OkHttpClient)this.factory.get();
         return new UniversalLinkResolver(okHttpClient);
      }
      case 16: {
         UserDataSource dataSource = (UserDataSource)this.factory.get();
         // Module branches (16, 19 to 22 and 26 to 28) delegate construction and pass the result
         // to Preconditions.checkNotNullFromProvides before returning it.
         UserStorage userStorage = UserStorageAccess.INSTANCE.userStorage$ultraav(dataSource);
         dagger.internal.Preconditions.checkNotNullFromProvides(userStorage);
         return userStorage;
      }
      case 17: {
         UserPreferences prefsStorage = (UserPreferences)this.factory.get();
         return new GracePeriodStore(prefsStorage);
      }
      case 18: {
         // Index 19 yields the EliteIpApiService cast here, and the IpInfoRepositoryImpl built
         // here is what index 20 casts. A provider with index 20 wrapping one with index 18, which
         // wraps one with index 19, therefore turns an OkHttpClient into an IpLocationService.
         EliteIpApiService eliteIpApiService = (EliteIpApiService)this.factory.get();
         return new IpInfoRepositoryImpl(eliteIpApiService);
      }
      case 19: {
         OkHttpClient okHttpClient = (OkHttpClient)this.factory.get();
         EliteIpApiService ipInfoApi = ApiModule.INSTANCE.eliteIpApiService$ultraav(okHttpClient);
         dagger.internal.Preconditions.checkNotNullFromProvides(ipInfoApi);
         return ipInfoApi;
      }
      case 20: {
         IpInfoRepositoryImpl ipInfoRepository = (IpInfoRepositoryImpl)this.factory.get();
         IpLocationService ipLocationService = ApiModule.INSTANCE.provideEliteIpApiWrapper$ultraav(ipInfoRepository);
         dagger.internal.Preconditions.checkNotNullFromProvides(ipLocationService);
         return ipLocationService;
      }
      case 21: {
         Context context = (Context)this.factory.get();
         SharedPreferences preferences = TalnevanModule.INSTANCE.prefs$ultraav(context);
         dagger.internal.Preconditions.checkNotNullFromProvides(preferences);
         return preferences;
      }
      case 22: {
         StorageTimetableFactory storageTimetableFactory = (StorageTimetableFactory)this.factory.get();
         TimeTableFactory timeTableFactory = TalnevanModule.INSTANCE.provideTimeTableFactory$ultraav(storageTimetableFactory);
         dagger.internal.Preconditions.checkNotNullFromProvides(timeTableFactory);
         return timeTableFactory;
      }
      case 23: {
         Context context = (Context)this.factory.get();
         return new NativeSignatureProvider(context);
      }
      case 24: {
         AppFileHelper appFileHelper = (AppFileHelper)this.factory.get();
         return new SqliteRemoteService(appFileHelper);
      }
      case 25: {
         DebugConfigManager debugConfig = (DebugConfigManager)this.factory.get();
         return new DebugHeadersInterceptor(debugConfig);
      }
      case 26: {
         // The SectionRepository returned here is the input of the default branch, whose
         // SafeBrowsingLabelsSource is in turn the input of index 28. Stacking the default branch
         // and then 28 over 26 therefore goes from a HermesConfigRepository to a LabelProvider.
         HermesConfigRepository hermesConfigRepository = (HermesConfigRepository)this.factory.get();
         SectionRepository sectionRepository = HermesModule.INSTANCE.provideHermes$ultraav(hermesConfigRepository);
         dagger.internal.Preconditions.checkNotNullFromProvides(sectionRepository);
         return sectionRepository;
      }
      case 27: {
         HermesParams hermesParams = (HermesParams)this.factory.get();
         UrlSwitcher urlSwitcher = HermesModule.INSTANCE.provideUrlSwitcher$ultraav(hermesParams);
         dagger.internal.Preconditions.checkNotNullFromProvides(urlSwitcher);
         return urlSwitcher;
      }
      case 28: {
         SafeBrowsingLabelsSource remoteLabelsSource = (SafeBrowsingLabelsSource)this.factory.get();
         LabelProvider labelProvider = BlacklistModule.INSTANCE.provideBlacklistLabelsDataSource(remoteLabelsSource);
         dagger.internal.Preconditions.checkNotNullFromProvides(labelProvider);
         return labelProvider;
      }
      // The switch does not reject an unexpected index; it lands here, and the cast throws if the
      // wrapped value is not a SectionRepository.
      default: {
         SectionRepository safeBrowsingLabelsSectionRepository = (SectionRepository)this.factory.get();
         return new SafeBrowsingLabelsSource(safeBrowsingLabelsSectionRepository);
      }
      }
   }
}
