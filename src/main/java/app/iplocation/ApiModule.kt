/*
 * Builds the Retrofit client for the IP lookup endpoint, with Gson parsing and calls run on the io
 * scheduler, and exposes the repository as the location service.
 */
package app.iplocation

import app.geo.IpLocationService
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiModule {

    /**
     * A getter, so the address is read from config again each time a service is built.
     */
    private val BASE_URL: String get() = app.config2.ServiceAddresses.ipLocationUrl()

    internal fun eliteIpApiService(okHttpClient: OkHttpClient): EliteIpApiService {
        val retrofit = Retrofit.Builder().run {
            baseUrl(BASE_URL)
            addConverterFactory(GsonConverterFactory.create())
            addCallAdapterFactory(
                RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())
            )
            client(okHttpClient)
        }
        .build()

        return retrofit.create(EliteIpApiService::class.java)
    }

    internal fun provideEliteIpApiWrapper(eliteIpApiWrapper: IpInfoRepositoryImpl): IpLocationService {
        return eliteIpApiWrapper
    }
}
