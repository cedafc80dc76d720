package app.ui

import android.view.View
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * An observable for observing the onDrawListener that is there in a view tree observer
 *
 *
 * The listener is added whenever an observer subscribes on the main thread
 *
 * @param view is the view whose onDrawListener observing is to be done
 */
class ViewDrawObservable(
    private val view: View,
) : Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        // Off the main thread, no draw listener is ever registered.
        if (!checkMainThread(observer)) {
            return
        }

        // the listener is also the disposable handed to the observer

        val disposable = ViewDrawDisposable(view, observer)
        // The observer gets the disposable before registration, so it can dispose before the first
        // draw.
        observer.onSubscribe(disposable)

        // register the listener on the view tree observer

        view.viewTreeObserver.addOnDrawListener(disposable)
    }
}
