/*
 * Runs the view model's transform, subscribing it on the io scheduler taken from the view model.
 */
package app.activity

import resultstate.SerializableModel
import resultstate.Trackable
import app.rx.DefaultThreadSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class TransformOnIo<E : Trackable, D : SerializableModel>(private val viewModel: BaseViewModel<E, D>) : Function<Observable<E>, ObservableSource<D>> {
    /**
     * Only subscription moves to io. Downstream operators keep whatever thread emits.
     */
    override fun apply(it: Observable<E>): ObservableSource<D> {
        return viewModel.transform(it).subscribeOn((viewModel.appSchedulers as DefaultThreadSchedulers).io())
    }
}
