package antivirus

import app.concurrent.TaskDispatcher
import app.debugflags.IgnoredThreat
import app.scan4.ScanResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class IgnoredThreatsUpdater(
    val scanManager: ScanManager,
    val lastScanResult: ScanResult
) : Function<List<IgnoredThreat>, ObservableSource<out List<IgnoredThreat>>> {

    @Suppress("UnnecessaryParentheses")
    override fun apply(ignoredThreats: List<IgnoredThreat>): ObservableSource<out List<IgnoredThreat>> {
        val dispatcher = TaskDispatcher(
            params = ignoredThreats,
            result = lastScanResult
        )

        // Each emitted threat is un-ignored with errors swallowed. The input list is emitted once,
        // only after all of them complete.
        return Observable.create<IgnoredThreat>(dispatcher)
            .flatMapCompletable(UnIgnoreThreatFunction(scanManager))
            .andThen(Observable.just(ignoredThreats))
    }
}
