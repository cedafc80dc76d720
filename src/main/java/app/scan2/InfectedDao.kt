package app.scan2

import app.infection.InfectionRepository
import app.scan3.IsInfectedIgnoredUpdate
import app.scan4.InfectionModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.time.LocalDateTime
import scan.database.toModel

/**
 * The infections of the scan-result database as models, split by whether the user ignores them.
 */
class InfectedDao(private val dao: InfectedDaoBase) : InfectionRepository {

    override fun notIgnoredInfectionsStream(): Observable<List<InfectionModel>> =
        dao.infectionsStream().map { list -> list.map { it.toModel() } }

    override fun ignoredInfectionsStream(): Observable<List<InfectionModel>> =
        dao.ignoredInfectionsStream().map { list -> list.map { it.toModel() } }

    /**
     * An ignored infection keeps the time it was ignored; un-ignoring clears it.
     */
    override fun setInfectedIgnored(infectionId: Long, ignored: Boolean): Completable =
        dao.ignoreInfected(
            IsInfectedIgnoredUpdate(infectionId, ignored, if (ignored) LocalDateTime.now() else null)
        )

    override fun deleteInfected(infectionId: Long): Completable =
        Completable.fromAction { dao.deleteInfectedSync(infectionId) }
}
