/*
 * Ignores the given Disposable; subscribes to presenter.dataObservable and registers that
 * subscription in presenter.compositeDisposable.
 */
package app.activity

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class SubscriptionRegistrar(private val presenter: BaseViewModel<*, *>) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        presenter.dataObservable.subscribe()
                .also(presenter.compositeDisposable::add)
    }
}
