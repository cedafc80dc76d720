/*
 * Base for controllers that test one WorkSpec requirement against a ConstraintTracker.
 * isConstrained combines hasConstraint with isSatisfiedBy on the current state, and track streams
 * the tracker's updates.
 */
package constraints

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.trackers.ConstraintTracker

abstract class ConstraintController<T>(
    private val tracker: ConstraintTracker<T>,
) {

    abstract val constraintId: Int

    abstract fun hasConstraint(workSpec: WorkSpec): Boolean
    abstract fun isSatisfiedBy(value: T): Boolean

    /**
     * hasConstraint is checked first, so the tracker state is read only when the spec has the
     * requirement.
     */
    fun isConstrained(workSpec: WorkSpec): Boolean =
        hasConstraint(workSpec) && isSatisfiedBy(tracker.state)


    // Forwards tracker updates until the collector cancels, then unregisters the listener.
    fun track(): Flow<T> = callbackFlow {
        val constraintListener = object : ConstraintListener<T> {
            // trySend never suspends, and a value the channel cannot take is dropped.
            override fun onConstraintChanged(newValue: T) { channel.trySend(newValue) }
        }
        tracker.addListener(constraintListener)

        awaitClose {
            tracker.removeListener(constraintListener)
        }
    }
}
