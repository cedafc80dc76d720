/*
 * Turns each PendingIntentEvent into a poll on the computation scheduler, first after 2 s and then
 * every 500 ms. Each tick asks PermissionPollMapper for a Boolean, and the poll stops at the first
 * true, then passes the event to PendingIntentSender. If no true ever arrives, polling continues
 * until disposed.
 */
package app.permissions

import app.rx.DefaultThreadSchedulers
import app.ui.filterTrue
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

class PermissionPollFunction(val owner: PermissionsUiTransformer) : Function<PendingIntentEvent, ObservableSource<out Boolean>> {
    
    override fun apply(t: PendingIntentEvent): ObservableSource<out Boolean> =
        Observable.interval(2000L, 500L, TimeUnit.MILLISECONDS, (owner.appSchedulers as DefaultThreadSchedulers).computation())
            .map(PermissionPollMapper(owner))
            .filterTrue()
            .take(1L)
            .doOnNext(PendingIntentSender(t))
}
