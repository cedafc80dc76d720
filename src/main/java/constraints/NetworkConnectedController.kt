/*
 * Checks work that needs a connected network against a NetworkState tracker, under constraint id
 * 7.
 */
package constraints

import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.NetworkType

class NetworkConnectedController(
    tracker: ConstraintTracker<NetworkState>,
) : ConstraintController<NetworkState>(tracker) {

    override val constraintId: Int = 7

    override fun isSatisfiedBy(value: NetworkState): Boolean = isConstrained(value)

    override fun hasConstraint(workSpec: WorkSpec): Boolean =
        workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED

    /**
     * Example: a connected but unvalidated network gives true, and only a network that is both
     * connected and validated gives false.
     */
    fun isConstrained(value: NetworkState): Boolean =
        !value.isConnected || !value.isValidated
}
