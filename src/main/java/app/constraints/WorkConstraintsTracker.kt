/*
 * Starts collecting a spec's constraint flow on a given dispatcher and returns the job that
 * controls that collection.
 */
package app.constraints

import androidx.work.impl.model.WorkSpec
import androidx.work.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")

fun WorkConstraintsController.listen(
  spec: WorkSpec, dispatcher: CoroutineDispatcher,
  listener: ConstraintsListener
): Job {
  // Cancelling the returned job cancels the scope, which stops collection.
  val job = Job()
  CoroutineScope(dispatcher + job).launch {
    track(spec).collect(AdapterItem(listener, spec))
  }

  return job
}
