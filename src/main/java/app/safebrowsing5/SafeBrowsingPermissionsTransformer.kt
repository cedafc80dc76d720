/*
 * Turns the screen's events into permission UI state. It emits the current state at once and
 * re-checks it on each SafeBrowsingEvent. Each CTA click starts a poll, and on the poll's first
 * emission it sends the click's pending intent on the main thread and emits that result.
 */
package app.safebrowsing5

import app.activity.BaseViewModel
import app.safebrowsing.PermissionsProvider
import app.ui.filterTrue
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import safebrowsing2.AccessibilityPermissionChecker

class SafeBrowsingPermissionsTransformer(
    private val safeBrowsingPermissionsUseCase: PermissionsProvider
) : BaseViewModel<TrackableEventBase, SafeBrowsingPermissionUiData>(null) {

    fun isPermissionGranted(): Boolean {
        // Throws ClassCastException unless the provider is an AccessibilityPermissionChecker.
        return (safeBrowsingPermissionsUseCase as AccessibilityPermissionChecker).isServiceEnabled()
    }

    override fun transform(upstream: Observable<TrackableEventBase>): Observable<SafeBrowsingPermissionUiData> {
        val pollEvents = Observable.interval(500, TimeUnit.MILLISECONDS, appSchedulers.computation())
            .map(PermissionPollFunction(this))
            .filterTrue()

        // Interval is cold and take(1) stops it, so each subscription, one per CTA click, runs its
        // own 500 ms poll.
        val hasPermissionPublisher = pollEvents.doOnNext(PermissionGrantedLogger.INSTANCE)
            .take(1)
            .map(PermissionToUiDataMapper.INSTANCE)

        val permissionStateEvents = upstream.ofType(SafeBrowsingEvent::class.java)
            .map(PermissionStateMapper(this))
            .map(BooleanToUiDataMapper.INSTANCE)

        val permissionChangeStateEvents = permissionStateEvents
            .startWithItem(SafeBrowsingPermissionUiData(isPermissionGranted()))

        val ctaClickEvents = upstream.ofType(CtaClickEvent::class.java)
            .switchMap(CtaClickMapper(hasPermissionPublisher, this))

        return ctaClickEvents.mergeWith(permissionChangeStateEvents)
    }
}
