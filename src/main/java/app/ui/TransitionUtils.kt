/*
 * Helpers that start androidx delayed transitions on a ViewGroup. The executor variant first waits
 * until no transition is pending on it.
 */
package app.ui

import android.view.ViewGroup
import androidx.transition.PendingTransitions
import androidx.transition.Transition
import androidx.transition.TransitionManager
import timber.log.Timber

fun ViewGroup.beginDelayedTransition(transition: Transition) {
    Timber.v("begin delayed transition on $id: $transition")
    TransitionManager.beginDelayedTransition(this, transition)
}

fun ViewGroup.executeDelayedTransition(executor: TransitionExecutor, forward: Boolean) {
    if (PendingTransitions.hasPendingTransitions(this)) {
        Timber.d("postpone delayed transition '${executor.logTag}'")
        // Re-posting retries on a later main-loop pass until the pending transitions have
        // finished.
        post {
            executeDelayedTransition(executor, forward)
        }
        return
    }

    val direction = if (forward) "forward" else "backward"
    Timber.v("execute delayed transition '${executor.logTag}' on $id: $direction")

    if (executor.shouldLaunchPrepare) {
        executor.setUp(!forward)
    }

    executor.ready = forward
    // The listener is removed from both transitions before being added to one, so it cannot fire
    // twice after the direction changes.
    executor.transition.removeListener(executor.listener)
    executor.backwardTransition.removeListener(executor.listener)

    val transition = if (forward) executor.transition else executor.backwardTransition
    transition.addListener(executor.listener)

    beginDelayedTransition(transition)
    // setUp runs after beginDelayedTransition, so the view changes it makes are the ones that get
    // animated.
    executor.setUp(forward)
}
