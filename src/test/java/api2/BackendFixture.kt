package api2

import api.converter.AppsFlyerInstallConverter
import api.converter.BNLinkRequestConverter
import api.converter.BelnoLorConverter
import api.converter.CreditCardAddressConverter
import api.converter.CreditCardConverter
import api.converter.DeviceInfoConverter
import api.converter.GoogleSigninRequestConverter
import api.converter.GsonResponseConverter
import api.converter.HexaLinkRequestConverter
import api.converter.MagicLinkRequestConverter
import api.converter.PurchaseRequestConverter
import api.converter.SigninRequestConverter
import api.converter.SignupRequestConverter
import api.converter.StatusRequestConverter
import api.converter.UserRemoveConverter
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.EliteApiWrapper
import app.android.platform.AppFileHelper
import app.auth2.UniversalLinkResolver
import app.auth2.UserRepository
import app.features.UserAccountRepository
import app.prefs.UserPreferences
import app.prefs.UserStorage
import app.prefs2.StorageFactory
import app.time.SystemClockTime
import com.anchorfree.eliteauth.PreferencesUserStorage
import com.squareup.moshi.Moshi
import debug.config.DebugConfigManager
import graceperiod.GracePeriodStore
import talnevan.DefaultTalnevanFactory
import talnevan.StorageTimetableFactory
import app.InfoPageConverter
import app.KrakenMapper
import app.device.DeviceInfoRepository
import app.deviceinfo.NativeSignatureProvider
import app.domains.DebugUrlBuilder
import app.domains.DomainsParser
import app.features.OnlineStateRepository
import app.product.DeviceDataInfo
import app.rx.Schedulers2
import com.google.gson.Gson
import data.elite.EliteTokenStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import standin.backend.BackendStandIn
import tracking.source.CdmsSource
import tracking.source.ClientDataProvider

/**
 * The backend chain as the app's graph builds it (EliteApiModule, ApiServiceFactory and the
 * DependencyProvider / SwitchingProvider cases), pointed at the local backend stand-in through the
 * debug API address setting (DebugUrlBuilder). The device is online unless a test says otherwise.
 */
class BackendFixture : AutoCloseable {
    val standIn: BackendStandIn = BackendStandIn.start()
    val context = RuntimeEnvironment.getApplication()
    val gson = Gson()
    var online = true

    val onlineState = object : OnlineStateRepository {
        override val isOnline: Boolean get() = online
        override fun isOnlineStream(): Observable<Boolean> = Observable.just(online)
        override fun checkOnlineState(): Completable = Completable.complete()
    }

    val tokens = EliteTokenStore(context)

    private val signatureProvider = NativeSignatureProvider(context)

    /** The part of the client data the API reads: the app signature, from the native helper. */
    private val clientData = object : ClientDataProvider {
        override fun getAppSignature(): String = signatureProvider.appSignature()
        override fun getDeviceHash(): String = DEVICE_HASH
        override fun getGooglePlayServicesAvailability(): String = ""
        override fun getNetworkHash(): String = ""
        override fun getSimCountry(): String = ""
        override fun getUcrExperiments(): String = ""
        override fun isVpnFeatureOn(): Observable<Boolean> = Observable.just(false)
        override fun getCreationTimeMillis(): Long = 0
        override fun sdSourceStream(): Observable<CdmsSource> = Observable.empty()
    }

    val deviceData = DeviceDataInfo(
        appName = "UltraAV",
        appVersion = 999901,
        appVersionName = "99.99.1",
        hash = DEVICE_HASH,
        packageName = context.packageName,
        language = "en",
        bnProxyDeviceId = null,
        storeCountry = null,
        currency = null,
        platform = "android",
        osVersion = "15",
        osName = "Android",
        model = "Robolectric",
        manufacturer = "Robolectric",
        deviceName = "Robolectric"
    )

    val schedulers = object : Schedulers2 {
        override fun main(): Scheduler = Schedulers.trampoline()
        override fun background(): Scheduler = Schedulers.trampoline()
        override fun single(): Scheduler = Schedulers.trampoline()
        override fun io(): Scheduler = Schedulers.trampoline()
        override fun computation(): Scheduler = Schedulers.trampoline()
    }

    /** The user refresh's ticks (Observable.interval) on a real timer: on the trampoline they would block. */
    private val refreshSchedulers = object : Schedulers2 by schedulers {
        override fun computation(): Scheduler = Schedulers.computation()
    }

    fun okHttp(): OkHttpClient = OkHttpClient()

    /** The client of the given OkHttp: an offline device gets one whose host lookups fail. */
    fun api(okHttpClient: OkHttpClient = okHttp(), address: String = standIn.address()): EliteApiService {
        val networkLayer = api.ApiClient(okHttpClient, RequestAttempts.EMPTY, onlineState)
        val urlBuilder = DebugUrlBuilder(address)
        val protobufLayer = EliteApiModule.protobufLayer(
            networkLayer, EliteApiModule.cipherTransformer(), urlBuilder, GsonResponseConverter(gson)
        )
        val dic = DeviceInfoConverter()
        return EliteApiService(
            DomainsParser(gson), clientData, urlBuilder, DeviceInfoRepository(deviceData), tokens,
            ApiSettings(protobufLayer), StatusRequestConverter(dic),
            PurchaseRequestConverter(CreditCardConverter(CreditCardAddressConverter()), dic, gson),
            MagicLinkRequestConverter(dic), SignupRequestConverter(dic), SigninRequestConverter(dic),
            BNLinkRequestConverter(dic), AppsFlyerInstallConverter(dic), GoogleSigninRequestConverter(dic),
            BelnoLorConverter(dic), UserRemoveConverter(dic), HexaLinkRequestConverter(dic)
        )
    }

    fun apiWrapper(api: EliteApiService = api()): EliteApiWrapper =
        EliteApiWrapper(api, tokens, KrakenMapper(InfoPageConverter(), gson), schedulers)

    val moshi: Moshi = Moshi.Builder().build()
    private val storageFactory = StorageFactory(schedulers)
    val prefs: UserPreferences =
        storageFactory.createStorage(context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE))

    /** The signed-in user's storage, as the graph builds it (app.SwitchingProvider id 10). */
    val userStorage: UserStorage = PreferencesUserStorage(prefs, moshi)

    /** The user repository as the graph builds it (app.delete.SwitchingProvider case 2) over the API wrapper. */
    fun userRepository(wrapper: EliteApiWrapper = apiWrapper()): UserAccountRepository = UserRepository(
        userStorage,
        GracePeriodStore(prefs),
        wrapper,
        DebugConfigManager(context, prefs, Handler(Looper.getMainLooper()), moshi, AppFileHelper(context)),
        UniversalLinkResolver(okHttp()),
        DefaultTalnevanFactory(refreshSchedulers, StorageTimetableFactory(prefs, SystemClockTime), SystemClockTime)
    )

    override fun close() {
        standIn.close()
    }

    companion object {
        const val DEVICE_HASH = "AVTEST0123456789abcdef"
    }
}
