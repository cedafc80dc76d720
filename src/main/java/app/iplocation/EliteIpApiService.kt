/*
 * Retrofit contract for one GET of ipinfo relative to the base URL.
 */
package app.iplocation

import app.product.IpInfoData
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface EliteIpApiService {
    @GET("ipinfo") fun getIpInfo(): Single<IpInfoData>
}
