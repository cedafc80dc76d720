/*
 * Declares two Retrofit endpoints: a POST to fouriq/query that sends a DWScanRequest body, and a
 * GET of alerts that returns a page of DwsAlert items.
 */
package com.anchorfree.cerberus.dws

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DwsApi {
    companion object {
        const val DWS_SCAN = "fouriq/query"
        const val SCAN_ALERTS = "alerts"
    }

    /**
     * With encoded = true, Retrofit passes the product value as already encoded and does not
     * escape it.
     */
    @POST(DWS_SCAN)
    fun scan(@Query(value = "product", encoded = true) product: String = "itps:dark-web-scan", @Body request: DWScanRequest): Single<DWScanResult>

    @GET(SCAN_ALERTS)
    fun getLastScanAlerts(@Query(value = "product", encoded = true) product: String = "itps:dark-web-scan"): Single<PageContent<List<DwsAlert>>>

}
