/*
 * Builds the config-service client pieces: a URL switcher chosen by API version, Retrofit services
 * for v1 and v2, and a Gson with custom adapters for config and section types. Both service
 * providers share one Retrofit setup. Its client copies the given OkHttpClient, adds the tracking
 * interceptor, is wrapped by SocketFactoryBuilder and has retry on connection failure turned off.
 */
package app.data

import api.EliteTrust as SocketFactoryBuilder
import app.rx.Schedulers2
import com.anchorfree.hermes.data.dto.CdmsConfig
import com.anchorfree.hermes.data.serialization.CdmsConfigGsonSerializer
import com.anchorfree.hermes.data.serialization.CdmsSectionsGsonSerializer
import com.anchorfree.hermes.data.service.HermesApiService
import com.anchorfree.hermes.data.service.HermesApiServiceV2
import com.anchorfree.hermes.exceptions.InvalidApiException
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import encoding.TrackingInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object HermesModule {

    const val HERMES_DF_CONFIG = "com.anchorfree.hermes.HermesModule.HERMES_DF_CONFIG"
    const val HERMES_GPR_CONFIG = "com.anchorfree.hermes.HermesModule.HERMES_GPR_CONFIG"
    const val HERMES_DEFAULT_CONFIG_SOURCE = "com.anchorfree.hermes.HermesModule.HERMES_DEFAULT_CONFIG_SOURCE"

    /**
     * This is a getter, so the address is read again on every access rather than stored.
     */
    val BASE_URL: String get() = app.config2.ServiceAddresses.configServiceUrl()

    /**
     * For example, apiVersion 2 gives BASE_URL followed by "v2/sdapi". Any version other than 1 or
     * 2 throws InvalidApiException.
     */
    internal fun provideUrlSwitcher(hermesParams: HermesParams): UrlSwitcher = when (hermesParams.apiVersion) {
        1 -> UrlSwitcher("${BASE_URL}v1/sdapi")
        2 -> UrlSwitcher("${BASE_URL}v2/sdapi")
        else -> throw InvalidApiException(hermesParams.apiVersion)
    }

    internal fun provideHermesApiService(
        okHttpClient: OkHttpClient,
        appSchedulers: Schedulers2,
        reportingInterceptor: TrackingInterceptor
    ): HermesApiService =
        buildHermesRetrofit(okHttpClient, appSchedulers, reportingInterceptor).create(HermesApiService::class.java)

    internal fun provideHermesApiServiceV2(
        okHttpClient: OkHttpClient,
        appSchedulers: Schedulers2,
        reportingInterceptor: TrackingInterceptor
    ): HermesApiServiceV2 =
        buildHermesRetrofit(okHttpClient, appSchedulers, reportingInterceptor).create(HermesApiServiceV2::class.java)

    internal fun provideHermesGson(): Gson {
        val gsonBuilder = GsonBuilder()

        gsonBuilder.registerTypeAdapter(CdmsConfig::class.java, CdmsConfigGsonSerializer())
        gsonBuilder.registerTypeAdapter(SectionList::class.java, CdmsSectionsGsonSerializer())
        return gsonBuilder.create()
    }

    /**
     * Binds the concrete repository to the SectionRepository type and returns the same instance.
     */
    internal fun provideHermes(impl: HermesConfigRepository): SectionRepository = impl

    private fun buildHermesRetrofit(
        client: OkHttpClient,
        appSchedulers: Schedulers2,
        trackingInterceptor: TrackingInterceptor
    ): Retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(appSchedulers.io()))
            .client(
                SocketFactoryBuilder()
                    .addEliteSocketFactory(client.newBuilder().addInterceptor(trackingInterceptor))
                    .retryOnConnectionFailure(false)
                    .build()
            )
            .build()
}
