package antivirus

import app.debugflags.IgnoredThreat
import app.scan4.ScanResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class IgnoredThreatsUpdater(
    val scanManager: IgnoredThreatsResultProcessor,
    val lastScanResult: ScanResult
) : Function<List<IgnoredThreat>, ObservableSource<out List<IgnoredThreat>>> {

    @Suppress("UnnecessaryParentheses")
    override fun apply(ignoredThreats: List<IgnoredThreat>): ObservableSource<out List<IgnoredThreat>> {
        // Ignored threats whose file the last scan did not find again are un-ignored, errors
        // swallowed. The input list is emitted once, only after all of them complete.
        return Observable.fromIterable(ignoredThreats.filter { item ->
            lastScanResult.foundInfections.none { it.path == item.threat.filePath }
        })
            .flatMapCompletable(UnIgnoreThreatFunction(scanManager))
            .andThen(Observable.just(ignoredThreats))
    }
}
