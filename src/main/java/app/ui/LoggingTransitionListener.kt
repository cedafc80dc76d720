/*
 * Logs every transition callback at verbose level with the given tag. It calls onEnd for both a
 * cancelled and a finished transition, so the caller's end handling runs however the transition
 * stops.
 */
package app.ui

import timber.log.Timber
import androidx.transition.Transition

class LoggingTransitionListener(private val logTag: String?,  private val onEnd: (transition: Transition) -> Unit) : Transition.TransitionListener {
   override fun onTransitionCancel(transition: Transition) {
       // A cancel is treated like an end, so onEnd can run for a transition that never completed.
       Timber.Forest.v("#ANIMATION >> onTransitionCancel() >> tag=$logTag transaction $transition")
       onEnd(transition)
   }

   override fun onTransitionEnd(transition: Transition) {
       Timber.Forest.v("#ANIMATION >> onTransitionEnd() >> tag=$logTag transaction $transition")
       onEnd(transition)
   }

   /**
    * Pause, resume and start only log; they never call onEnd.
    */
   override fun onTransitionPause(transition: Transition) {
       Timber.Forest.v("#ANIMATION >> onTransitionPause() >> tag=$logTag transaction $transition")
   }

   override fun onTransitionResume(transition: Transition) {
       Timber.Forest.v("#ANIMATION >> onTransitionResume() >> tag=$logTag transaction $transition")
   }

   override fun onTransitionStart(transition: Transition) {
       Timber.Forest.v("#ANIMATION >> onTransitionStart() >> tag=$logTag transaction $transition")
   }
}
