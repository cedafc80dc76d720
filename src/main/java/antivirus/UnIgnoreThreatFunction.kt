/*
 * Un-ignores one ignored threat through the processor's ignoredThreatsUseCase. A failure becomes
 * completion, so one error does not end a flatMapCompletable over several threats.
 */
package antivirus

import app.debugflags.IgnoredThreat
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

internal class UnIgnoreThreatFunction(
    val scanManager: IgnoredThreatsResultProcessor
) : Function<IgnoredThreat, CompletableSource> {

    override fun apply(it: IgnoredThreat): CompletableSource {
        return scanManager.ignoredThreatsUseCase
            .unIgnoreThreat(it.threat)
            .onErrorComplete()
    }
}
