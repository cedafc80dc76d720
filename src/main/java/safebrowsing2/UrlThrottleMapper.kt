/*
 * Throttles each per-URL group on the computation scheduler: the first event passes and any event
 * in the next 500 ms is dropped.
 */
package safebrowsing2

import app.notifications.UrlEvent
import io.reactivex.rxjava3.flowables.GroupedFlowable
import io.reactivex.rxjava3.functions.Function
import java.net.URL
import java.util.concurrent.TimeUnit
import org.reactivestreams.Publisher

class UrlThrottleMapper(
    private val owner: SafeBrowsingProcessor) : Function<GroupedFlowable<URL, UrlEvent>, Publisher<UrlEvent>> {

    /**
     * For example, events at 0, 200 and 600 ms emit only the ones at 0 and 600.
     */
    override fun apply(it: GroupedFlowable<URL, UrlEvent>): Publisher<UrlEvent> =
        it.throttleFirst(500, TimeUnit.MILLISECONDS, owner.appSchedulers.computation())
}
