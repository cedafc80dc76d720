/*
 * A base screen that inflates its layout through a ViewBinding created by the subclass and routes
 * screen hooks to extension functions on that binding. inflateView stores the binding and returns
 * its root, and postCreateView then runs afterViewCreated on it. processData passes new data to
 * updateWithData, and createEventObservable takes its events from the binding. onDestroyView
 * clears the binding, so code running after that must check hasBinding before it touches binding.
 */
package ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.screen2.SnackbarScreen
import app.ui.setSmartClickListener
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import navargs.NavigationArgs
import resultstate.SerializableModel
import resultstate.Trackable
import androidx.viewbinding.ViewBinding

/**
 * Screen for inflating layouts using ViewBinding, created by the abstract function [createBinding].
 * This fragment also provides very lightweight wrapper around [ViewBinding]
 */
abstract class AsyncBindingFragment<E : Trackable, D : SerializableModel, X : NavigationArgs, VB : ViewBinding> : SnackbarScreen<E, D, X> {

    private var viewDestroyedDisposable: Disposable? = null
    private var loadingCompletable: Completable? = null

    /**
     * Non-null only between inflateView and onDestroyView; outside that window, binding throws
     * through requireNotNull.
     */
    var bindingNullable: VB? = null

    constructor(extras: NavigationArgs) : super(extras)

    constructor(bundle: Bundle) : super(bundle)

    final override fun postCreateView(view: View) {
        super.postCreateView(view)
        d("afterViewCreated")
        binding.afterViewCreated()
    }

    final override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
        d("inflateView, isAsyncLayoutLoadingEnabled = false")

        val binding = createBinding(inflater, container)
        bindingNullable = binding
        return binding.root
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup): VB

    open fun VB.afterViewCreated() {
    }

    val binding: VB
        get() {
        return requireNotNull(bindingNullable)
        }

    fun hasBinding() : Boolean {
        return bindingNullable != null
    }

    open val context: Context
        get() {
        // Uses the activity if there is one, otherwise the view's context, and throws if both are
        // null.
        return requireNotNull(activity ?: view?.context)
        }

    fun View.setLifecycleAwareClickListener(listener: () -> Unit) {
        setSmartClickListener {
            // Clicks only reach the listener while the view binding exists.
            if (hasBinding()) listener()
        }
    }

    abstract fun VB.updateWithData(newData: D)

    abstract fun VB.createEventObservable(): Observable<E>

    final override fun createEventObservable(view: View): Observable<E> {
        return binding.createEventObservable()
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    /**
     * The superclass still sees the data, but a null binding, before inflateView or after
     * onDestroyView, skips the binding update rather than letting binding throw.
     */
    final override fun processData(view: View, newData: D) {
        super.processData(view, newData)
        if (bindingNullable == null){
            d("binding is NULL during process data, skip. Is async = false")
            return
        }
        binding.updateWithData(newData)
    }

    override fun onDestroyView(view: View) {
        // The binding is cleared before the superclass teardown runs, so clicks wrapped by
        // setLifecycleAwareClickListener and later processData calls already see no binding.
        bindingNullable = null
        viewDestroyedDisposable?.dispose()
        viewDestroyedDisposable = null
        super.onDestroyView(view)
    }
}
