package app.activity

import io.reactivex.rxjava3.core.Observable
import resultstate.SerializableModel
import resultstate.Trackable

/**
 * Turns the screen's events into its data through the presenter's transform; a presenter built
 * with an initial value shows it before the first result.
 */
class EventProcessingFunction<E : Trackable, D : SerializableModel>(
    private val presenter: BaseViewModel<E, D>
) : (Observable<E>) -> Observable<D> {

    override fun invoke(upstream: Observable<E>): Observable<D> {
        // One subscription to the screen's events, shared by every stream the presenter builds
        // from them: the events come from the emitter once, so a stream that subscribes later
        // (the combiners subscribe on io) would otherwise never get them.
        val data = upstream.publish { presenter.transform(it) }
        return presenter.initialData?.let { data.startWithItem(it) } ?: data
    }
}
