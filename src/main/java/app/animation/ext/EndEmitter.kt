/*
 * Emits Unit on the wrapped emitter for each listener callback, ignoring the listener.
 */
package app.animation.ext

import io.reactivex.rxjava3.core.ObservableEmitter

class EndEmitter(private val emitter: ObservableEmitter<Unit>) : (ActionAnimatorListener) -> Unit {
    override fun invoke(listener: ActionAnimatorListener) {
        emitter.onNext(Unit)
    }
}
