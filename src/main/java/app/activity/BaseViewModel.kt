/*
 * Base view model that connects a view's event stream to a lazily built data stream. observe
 * pushes each event Observable into eventObservableEmitter when subscribed and merges it with
 * dataObservable. dispose sends a never-emitting source and then clears subscriptions. Navigation
 * actions pass through a relay that is throttled and delivered on the main scheduler.
 */
package app.activity

import resultstate.SerializableModel
import resultstate.Trackable
import app.rx.DefaultThreadSchedulers
import app.rx.Schedulers2
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import tracking.source.UcrDispatcher

open class BaseViewModel<E : Trackable, D : SerializableModel>(private val initValue: D? = null) {
    internal val compositeDisposable = CompositeDisposable()
    internal val eventObservableEmitter = PublishSubject.create<Observable<E>>()
    val dataObservable: Observable<D> by lazy(EventStreamSupplier(this))
    val navigationRelay: Relay<ActivityBase> = PublishRelay.create()

    internal val initialData: D?
        get() = initValue

    /**
     * Replaces the event source with one that never emits or completes.
     */
    fun emitNever() {
        eventObservableEmitter.onNext(Observable.never())
    }

    fun dispose() {
        emitNever()
        compositeDisposable.clear()
    }

    lateinit var appSchedulers: Schedulers2
    lateinit var ucr: UcrDispatcher

    open fun transform(upstream: Observable<E>): Observable<D> {
        return Observable.empty()
    }

    /**
     * Subscribing runs the callable, which emits eventObservable. The completable's disposable
     * goes into compositeDisposable, so dispose cancels it.
     */
    fun observe(eventObservable: Observable<E>): Observable<D> {
        return dataObservable.mergeWith(
            Completable.fromCallable {
                eventObservableEmitter.onNext(eventObservable)
            }.doOnSubscribe {
                compositeDisposable.add(it)
            }
        )
    }

    fun observeNavigationActions(): Observable<ActivityBase> {
        // Keeps only the first action in each 500 ms window. Actions at 0 ms and 200 ms give one
        // navigation.
        return navigationRelay
            .throttleFirst(500, TimeUnit.MILLISECONDS, (appSchedulers as DefaultThreadSchedulers).computation())
            .observeOn((appSchedulers as DefaultThreadSchedulers).main())
    }
}
