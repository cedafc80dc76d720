/*
 * When a transition ends, passes the executor's ready value to its onTransitionFinished callback.
 */
package app.ui

import androidx.transition.Transition

class TransitionFinishedListener(
        private val host: TransitionExecutor) : (Transition) -> Unit {
    override fun invoke(it: Transition) {
        host.onTransitionFinished.invoke(host.ready)
    }
}
