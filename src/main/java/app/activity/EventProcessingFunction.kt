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
        val data = presenter.transform(upstream)
        return presenter.initialData?.let { data.startWithItem(it) } ?: data
    }
}
