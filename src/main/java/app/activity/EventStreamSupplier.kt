/*
 * Builds the view model's data stream. switchOnNext follows only the latest observable from
 * presenter.eventObservableEmitter. Each event is logged, tracked and turned into data by
 * EventProcessingFunction on the io scheduler, and consecutive equal results are dropped.
 * replay(1).refCount() shares one upstream among subscribers, replays the last item and delivers
 * on main.
 */
package app.activity

import io.reactivex.rxjava3.core.Observable
import resultstate.SerializableModel
import resultstate.Trackable

class EventStreamSupplier<E : Trackable, D : SerializableModel>(
        private val presenter: BaseViewModel<E, D>
) : () -> Observable<D> {

    override fun invoke(): Observable<D> {
        return Observable.switchOnNext(presenter.eventObservableEmitter)
                .doOnNext(OutgoingEventLogger)
                .observeOn(presenter.appSchedulers.io())
                .doOnNext(TrackableEventTracker(presenter))
                .compose(FunctionTransformer(EventProcessingFunction(presenter)))
                .distinctUntilChanged()
                .doOnError(UnhandledErrorLogger)
                .doOnNext(IncomingEventLogger)
                .doOnSubscribe(SubscribeLogger)
                .replay(1)
                .refCount()
                .observeOn(presenter.appSchedulers.main())
    }
}
