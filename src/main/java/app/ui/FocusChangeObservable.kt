/*
 * Emits a FocusChange for each global focus change in the view's tree, with one listener per
 * subscriber. onSubscribe comes before registration, so the subscriber can dispose before any
 * event.
 */
package app.ui

import android.view.View
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

class FocusChangeObservable(private val view: View) : Observable<FocusChange>() {

    override fun subscribeActual(observer: Observer<in FocusChange>) {
        val listener = FocusChangeDisposable(view, observer)
        observer.onSubscribe(listener)
        view.viewTreeObserver.addOnGlobalFocusChangeListener(listener)
    }
}
