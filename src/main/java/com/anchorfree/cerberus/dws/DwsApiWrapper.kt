/*
 * Implements DwsRepository on DwsApi: it turns the alerts page into BreachRecord values and a scan
 * response into its alert count, and subscribes both requests on the io scheduler.
 */
package com.anchorfree.cerberus.dws

import timber.log.Timber
import app.breach.Breach as BreachRecord
import app.rx.Schedulers2
import io.reactivex.rxjava3.core.Single

class DwsApiWrapper(private val api: DwsApi, private val schedulers: Schedulers2): DwsRepository {

    override fun getLatestBreaches(): Single<List<BreachRecord>> {
        // Errors are logged with Timber and still reach the subscriber; scan logs nothing.
        return api
            .getLastScanAlerts()
            .map {
                // Only the page's content list is used, and the paging counters are dropped.
                it.content.map {
                    // When passwordInfo is null, lastChars is passed as null.
                    BreachRecord(it.id, it.payload.source.name, it.payload.information.breachDate, it.payload.information.passwordInfo?.lastChars, it.payload.information.masked.email)
                }
            }
            .doOnError { Timber.Forest.w(it, "get alerts error") }
            .subscribeOn(schedulers.io())
    }

    override fun scan(email: String): Single<Int> {
        return api
            .scan(request = DWScanRequest(email))
            .map {
                it.alertCount
            }
            .subscribeOn(schedulers.io())
    }

}
