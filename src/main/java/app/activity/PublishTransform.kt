/*
 * Shares one upstream subscription among everything inside the TransformOnIo selector.
 */
package app.activity

import resultstate.SerializableModel
import resultstate.Trackable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

class PublishTransform<E : Trackable, D : SerializableModel>(private val viewModel: BaseViewModel<E, D>) : ((Observable<E>) -> ObservableSource<D>) {
    override fun invoke(upstream: Observable<E>): ObservableSource<D> {
        return upstream.publish(TransformOnIo(viewModel))
    }
}
