/*
 * Serves IP info straight from the Retrofit service and derives country info by mapping that same
 * response.
 */
package app.iplocation

import app.geo.IpLocationService
import app.product.CountryInfo
import app.product.IpInfoData
import io.reactivex.rxjava3.core.Single

class IpInfoRepositoryImpl(private val apiService: EliteIpApiService) : IpLocationService {

    override fun getIpInfo(): Single<IpInfoData> {
        return apiService.getIpInfo()
            .cast(IpInfoData::class.java)
    }

    override fun getLocationData(): Single<CountryInfo> {
        // Each subscription sends a new request.
        return getIpInfo().map(LocationMapper.MAPPER)
    }
}
