/*
 * Turns one experiment source into a fetch that logs its start, logs and flags errors, and runs
 * DatabaseWriteAction on success. The fetch never fails, so one source's error does not stop the
 * others.
 */
package app.experiments2

import api2.DatabaseWriteAction
import app.features.ExperimentSource
import io.reactivex.rxjava3.core.Completable
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.LongRef

internal class FetchExperimentsFunction(
    private val repository: CompositeExperimentSource,
    private val errorFlag: BooleanRef,
) : (ExperimentSource) -> Completable {
    /**
     * Here repository is the source parameter and this.repository is the composite. Each call
     * creates a fresh startTime shared by the three hooks, and the error hook sits before
     * onErrorComplete so failures are recorded before being swallowed.
     */
    override fun invoke(repository: ExperimentSource): Completable {
        val startTime = LongRef()
        val repositoryName = repository.javaClass.simpleName

        return repository.fetchExperiments()
            .doOnSubscribe(FetchStartLogger(this.repository,repositoryName, startTime))
            .doOnError(FetchErrorLogger(this.repository, startTime, repositoryName, errorFlag))
            .doOnComplete(DatabaseWriteAction(this.repository, repositoryName, startTime))
            .onErrorComplete()
            .subscribeOn(this.repository.appSchedulers.io())
    }
}
