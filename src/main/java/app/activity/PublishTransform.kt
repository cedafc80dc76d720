package app.activity

import resultstate.SerializableModel
import resultstate.Trackable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

class PublishTransform(private val viewModel: BaseViewModel) : ((Observable<Trackable>) -> ObservableSource<SerializableModel>) {
    override fun invoke(upstream: Observable<Trackable>): ObservableSource<SerializableModel> {
        // publish lets transform subscribe to upstream several times while upstream is subscribed
        // only once.
        return upstream.publish(TransformOnIo(viewModel))
    }
}
