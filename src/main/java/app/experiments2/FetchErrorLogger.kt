/*
 * Logs a failed per-source fetch with its elapsed time and raises an error flag that the caller
 * shares.
 */
package app.experiments2

import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.LongRef
import timber.log.Timber

internal class FetchErrorLogger(
    private val repository: CompositeExperimentSource,
    private val startTime: LongRef,
    private val repositoryName: String,
    private val errorFlag: BooleanRef,
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // startTime was filled by FetchStartLogger on subscribe, so this is the time since then;
        // for example, 1500 - 1000 gives timeSpent=500.
        val timeSpent = repository.time.currentTimeMillis() - startTime.element
        Timber.e(it, "%s %s >> Fetching experiments error; timeSpent=%s", repository.tag, repositoryName, timeSpent)
        errorFlag.element = true
    }
}
