/*
 * Forwards a view's draw callbacks to an Rx observer as Unit on each draw until disposed. On
 * disposal it removes itself from the view tree observer.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer

internal class ViewDrawDisposable(
    private val view: View,
    private val observer: Observer<in Unit>,
) : MainThreadDisposable(), ViewTreeObserver.OnDrawListener {

    override fun onDraw() {
        if (!isDisposed) {
            observer.onNext(Unit)
        }
    }

    override fun onDispose() {
        runCatching {
            view.viewTreeObserver.removeOnDrawListener(this)
        }
    }

}
