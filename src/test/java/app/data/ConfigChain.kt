/*
 * Builds the config stack by hand for tests. On the local side are Gson with the CDMS adapters,
 * preferences storage, a cryptographer, an encrypted file cache and the embedded default config,
 * all feeding CdmsConfigRepository. On the remote side a Retrofit client to baseUrl feeds
 * ConfigFetcher through a URL switcher. HermesConfigRepository joins the two sides, and tests read
 * sections from the SectionRepository on top. Fields initialise top to bottom, so each uses only
 * those above it; keyCipher must exist before the cache. The companion builds AppInfo and
 * DebugConfig2 as reflection proxies that answer only the calls they list.
 */
package app.data

import android.content.Context
import app.cdms.CdmsConfigRepository
import app.cdms.EmbeddedConfigSource
import app.cdms.EncryptedConfigCache
import app.crypto2.AlgorithmSpecFactory
import app.crypto2.AsymmetricEncryptor
import app.crypto2.CryptographerProviders
import app.crypto2.KeyStoreKeyGenerators
import app.crypto2.KeyStoreWrapper
import app.crypto2.LocalKeyStorage
import app.crypto2.MigratingKeyStorage
import app.crypto2.SymmetricEncryptor
import app.debugconfig.DebugConfig2
import app.features.NoOpServerLocation
import app.io.RawFileReader
import app.prefs2.StorageFactory
import app.product.AppInfo
import app.rx.DefaultThreadSchedulers
import app.settings.UserPremiumSource
import app.sources.ServerLocationAdapter
import com.anchorfree.hermes.data.dto.CdmsConfig
import com.anchorfree.hermes.data.serialization.CdmsConfigGsonSerializer
import com.anchorfree.hermes.data.serialization.CdmsSectionsGsonSerializer
import com.anchorfree.hermes.data.service.HermesApiService
import com.anchorfree.hermes.data.service.HermesApiServiceV2
import com.anchorfree.hermes.data.service.HermesApiWrapper
import com.anchorfree.ultraav.R
import com.google.gson.GsonBuilder
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Observable
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.flow.flowOf
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import standin.LocalKeyStoreProvider

/**
 * The config layer put together as the graph's modules and factories do (app.data.HermesModule,
 * app.crypto2.CryptographerProviders, app.inject.HermesModule, the ProviderFactory adapters), for
 * one app version, the config service at [baseUrl] and the user's premium status [premium].
 */
class ConfigChain(
    val context: Context,
    baseUrl: String,
    premium: Boolean = false,
    debugCountry: String? = null,
) {
    /**
     * Registers the CDMS serializers for CdmsConfig and SectionList, so the cache and the embedded
     * source go through the same Gson.
     */
    val gson = GsonBuilder()
        .registerTypeAdapter(CdmsConfig::class.java, CdmsConfigGsonSerializer())
        .registerTypeAdapter(SectionList::class.java, CdmsSectionsGsonSerializer())
        .create()
    val schedulers = DefaultThreadSchedulers()
    /**
     * Every chain in a test process opens the same config_test preferences, which back the local
     * key storage below.
     */
    val storage = StorageFactory(schedulers).createStorage(context.getSharedPreferences("config_test", Context.MODE_PRIVATE))
    val debugConfig = debugConfig(debugCountry)
    val logger = HermesLogger()

    /**
     * Builds the cryptographer the cache uses: local key storage over the preferences with an
     * asymmetric encryptor, a migrating storage over the keystore, and a symmetric encryptor over
     * whichever storage provideKeyStorage returns.
     */
    val keyCipher = run {
        LocalKeyStoreProvider.install()
        val keyStore = CryptographerProviders.provideKeystore()
        val specs = AlgorithmSpecFactory()
        val generators = KeyStoreKeyGenerators()
        val local = LocalKeyStorage(storage, Moshi.Builder().build(), AsymmetricEncryptor(keyStore, generators, specs))
        // Both candidates are passed as lambdas, so only a storage that provideKeyStorage actually
        // invokes gets constructed.
        val keyStorage = CryptographerProviders.provideKeyStorage(
            { local },
            { MigratingKeyStorage(local, KeyStoreWrapper(keyStore, generators)) }
        )
        CryptographerProviders.provideCryptographer(Provider { SymmetricEncryptor(keyStorage, specs) })
    }

    /**
     * The cache sees app version 7 through the AppInfo proxy.
     */
    val cache = EncryptedConfigCache(Provider { appInfo(7) }, context, keyCipher, gson, logger)
    val embedded = EmbeddedConfigSource(
        RawFileReader(context.resources, R.raw.hermes_default_config, "aslkksjqwesdafllcmlxk"), gson
    )
    val cdms = CdmsConfigRepository(cache, embedded, debugConfig)

    /**
     * HermesConfigTest expects HermesParams built with 2 in this last slot to throw
     * IllegalHashException.
     */
    val params = HermesParams("ultraav", "99.99.1", "device-hash", "", 1)
    /**
     * baseUrl must end in a slash, as Retrofit requires of base URLs, so that the service path
     * joins onto it here.
     */
    val urlSwitcher = UrlSwitcher("${baseUrl}v1/sdapi")
    /**
     * Calls run on the io scheduler, and OkHttp's connection-failure retry is off, so a failed
     * connection surfaces as an error on the first attempt.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(schedulers.io()))
        .client(OkHttpClient.Builder().retryOnConnectionFailure(false).build())
        .build()
    val api = HermesApiWrapper(
        retrofit.create(HermesApiService::class.java),
        retrofit.create(HermesApiServiceV2::class.java),
        debugConfig
    )
    val location: app.settings.CurrentLocationSource = ServerLocationAdapter(NoOpServerLocation())
    /**
     * Premium status is fixed for the chain's life: the source emits just the constructor's
     * premium value.
     */
    val requestBuilder = ConfigRequestBuilder(params, object : UserPremiumSource {
        override fun isUserPremiumStream() = flowOf(premium)
    }, location)
    val fetcher = ConfigFetcher(api, requestBuilder, urlSwitcher, logger)
    val repository = HermesConfigRepository(cdms, fetcher, urlSwitcher, NoOpServerLocation())
    val sections = app.sections.SectionRepository(repository)

    companion object {
        // getAppVersion returns version, toString a label, any other String-returning method the
        // empty string, and every other method null.
        fun appInfo(version: Int): AppInfo = Proxy.newProxyInstance(
            AppInfo::class.java.classLoader, arrayOf(AppInfo::class.java)
        ) { _, method, _ ->
            when (method.name) {
                "getAppVersion" -> version
                "toString" -> "AppInfo($version)"
                else -> if (method.returnType == String::class.java) "" else null
            }
        } as AppInfo

        // Answers with the given country code (null means none), no debug headers, the
        // embedded-config override switched off, and null for every other call.
        fun debugConfig(country: String?): DebugConfig2 = Proxy.newProxyInstance(
            DebugConfig2::class.java.classLoader, arrayOf(DebugConfig2::class.java)
        ) { _, method, _ ->
            when (method.name) {
                "getDebugCountryCode" -> country
                "getDebugHttpHeaders" -> emptyMap<String, String>()
                "observeUseDebugEmbeddedConfig" -> Observable.just(false)
                else -> null
            }
        } as DebugConfig2
    }
}
