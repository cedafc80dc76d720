/*
 * Applies the storage-not-low requirement of a WorkSpec to a Boolean tracker, under constraint id
 * 9.
 */
package constraints

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.trackers.ConstraintTracker

class StorageNotLowController(
    tracker: ConstraintTracker<Boolean>,
) : ConstraintController<Boolean>(tracker) {

    override val constraintId: Int = 9

    /**
     * A false tracked value returns true, which marks such work as constrained.
     */
    override fun isSatisfiedBy(value: Boolean): Boolean = !value

    override fun hasConstraint(workSpec: WorkSpec): Boolean = workSpec.constraints.requiresStorageNotLow()

}
