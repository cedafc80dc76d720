package constraints

import app.constraints.ConstraintState
import model.WorkSpec
import trackers.ConstraintTracker
import work.NetworkType

class NetworkConnectedController(
    tracker: ConstraintTracker<ConstraintState>,
) : ConstraintController<ConstraintState>(tracker) {

    override val constraintId: Int = 7

    override fun isSatisfiedBy(value: ConstraintState): Boolean = isConstrained(value)

    override fun hasConstraint(workSpec: WorkSpec): Boolean =
        workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED

    /**
     * True when disconnected or not validated; false needs both connected and validated.
     */
    fun isConstrained(value: ConstraintState): Boolean =
        !value.isConnected || !value.isValidated
}
