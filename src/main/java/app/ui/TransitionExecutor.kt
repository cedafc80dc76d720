/*
 * Bundles forward and backward transitions with setup and finish callbacks, plus a logging
 * listener tied to this instance.
 */
package app.ui

import androidx.transition.Transition

data class TransitionExecutor(
    val transition: Transition,
    val backwardTransition: Transition,
    val shouldLaunchPrepare: Boolean,
    val setUp: (backward: Boolean) -> Unit,
    val onTransitionFinished: (backward: Boolean) -> Unit,
    val logTag: String?
) {

    var ready = true

    /**
     * Declared in the body, so copy() builds a new listener bound to the copy, and equality
     * ignores it.
     */
    internal val listener = LoggingTransitionListener(
        logTag = logTag,
        onEnd = TransitionFinishedListener(this)
    )
}
