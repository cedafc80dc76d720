/*
 * Throttles each group of identical messages: throttleFirst passes the first and drops repeats for
 * the next 200 ms on the computation scheduler. Repeats at 0, 150 and 250 ms pass at 0 and 250.
 */
package app.logging

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.observables.GroupedObservable
import java.util.concurrent.TimeUnit

internal class ThrottledGroupMapper constructor(
    private val tree: BufferedLogTree
) : Function<GroupedObservable<LogMessage, LogMessage>, ObservableSource<out LogMessage>> {
    override fun apply(it: GroupedObservable<LogMessage, LogMessage>): ObservableSource<out LogMessage> {
        return it.throttleFirst(200, TimeUnit.MILLISECONDS, tree.appSchedulers.computation())
    }
}
