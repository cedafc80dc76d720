/*
 * Repository for infection records that hands each call to the injected InfectionRepository and
 * moves its subscription onto the scheduler from appSchedulers.single(). Reads are streams of
 * lists of infections split by the ignored flag; writes are Completables for marking an infection
 * ignored or deleting it.
 */
package antivirus

import app.infection.InfectionRepository
import app.rx.Schedulers2
import app.scan4.InfectionModel as InfectedModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import app.threats.ThreatRepository

class InfectedRepositoryImpl(
    private val infectedDao: InfectionRepository,
    private val appSchedulers: Schedulers2
) : ThreatRepository {
    /**
     * The DAO's emissions and errors pass through unchanged; only the thread of subscription
     * differs.
     */
    override fun notIgnoredInfectionsStream(): Observable<List<InfectedModel>> {
        return infectedDao.notIgnoredInfectionsStream()
                .subscribeOn(appSchedulers.single())
    }

    override fun ignoredInfectionsStream(): Observable<List<InfectedModel>> {
        return infectedDao.ignoredInfectionsStream()
                .subscribeOn(appSchedulers.single())
    }

    override fun setInfectedIgnored(infectionId: Long, ignored: Boolean): Completable {
        return infectedDao.setInfectedIgnored(infectionId, ignored)
                .subscribeOn(appSchedulers.single())
    }

    override fun deleteInfected(infectionId: Long): Completable {
        return infectedDao.deleteInfected(infectionId)
                .subscribeOn(appSchedulers.single())
    }
}
