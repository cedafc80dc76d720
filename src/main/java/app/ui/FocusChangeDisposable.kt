/*
 * Bridges a view tree's global focus callbacks to one Rx observer, and removes itself from the
 * tree on disposal.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer

class FocusChangeDisposable(
    private val view: View,
    private val observer: Observer<in FocusChange>,
) : MainThreadDisposable(), ViewTreeObserver.OnGlobalFocusChangeListener {

    override fun onDispose() {
        view.viewTreeObserver.removeOnGlobalFocusChangeListener(this)
    }

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // Drops events that arrive after disposal but before onDispose has removed the listener.
        if (!isDisposed) observer.onNext(FocusChange(oldFocus, newFocus))
    }
}
