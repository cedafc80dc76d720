/*
 * Applies the battery-not-low requirement of a WorkSpec to a Boolean tracker, under constraint id
 * 6.
 */
package constraints

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.trackers.ConstraintTracker

class BatteryNotLowController(
    tracker: ConstraintTracker<Boolean>,
) : ConstraintController<Boolean>(tracker) {
    override val constraintId = 6
    /**
     * A false tracked value returns true, so work that needs a non-low battery counts as
     * constrained then.
     */
    override fun isSatisfiedBy(value: Boolean): Boolean = !value
    override fun hasConstraint(workSpec: WorkSpec): Boolean = workSpec.constraints.requiresBatteryNotLow()
}
