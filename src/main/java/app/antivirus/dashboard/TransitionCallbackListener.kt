/*
 * Adapts two plain callbacks to a transition listener, calling onEnd on both end and cancel so the
 * end-side work runs however the transition stops.
 */
package app.antivirus.dashboard

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

class TransitionCallbackListener(
    val onStart: () -> Unit,
    val onEnd: () -> Unit
) : TransitionListenerAdapter() {
    override fun onTransitionStart(transition: Transition) {
        onStart.invoke()
    }

    override fun onTransitionEnd(transition: Transition) {
        onEnd.invoke()
    }

    override fun onTransitionCancel(transition: Transition) {
        onEnd.invoke()
    }
}
