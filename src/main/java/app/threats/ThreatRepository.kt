package app.threats

import app.scan4.InfectionModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * The stored infections, split by whether the user ignores them, and the changes made to them.
 */
interface ThreatRepository {
    fun notIgnoredInfectionsStream(): Observable<List<InfectionModel>>

    fun ignoredInfectionsStream(): Observable<List<InfectionModel>>

    fun setInfectedIgnored(infectionId: Long, ignored: Boolean): Completable

    fun deleteInfected(infectionId: Long): Completable
}
