package app.activity

import resultstate.SerializableModel
import resultstate.Trackable
import app.rx.DefaultThreadSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class TransformOnIo(private val viewModel: BaseViewModel) : Function<Observable<Trackable>, ObservableSource<SerializableModel>> {
    override fun apply(it: Observable<Trackable>): ObservableSource<SerializableModel> {
        // The transformed stream is subscribed on the io scheduler; appSchedulers must be a
        // DefaultThreadSchedulers or this cast throws.
        return viewModel.transform(it).subscribeOn((viewModel.appSchedulers as DefaultThreadSchedulers).io())
    }
}
