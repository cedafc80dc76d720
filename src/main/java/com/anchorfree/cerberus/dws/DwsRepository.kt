/*
 * Contract for running an email scan and fetching the latest breaches.
 */
package com.anchorfree.cerberus.dws

import app.breach.Breach as BreachRecord
import io.reactivex.rxjava3.core.Single

interface DwsRepository {

    fun scan(email: String): Single<Int>

    fun getLatestBreaches(): Single<List<BreachRecord>>

}
