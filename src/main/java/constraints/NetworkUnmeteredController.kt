/*
 * Checks work that needs an unmetered network against a NetworkState tracker, under constraint id
 * 7.
 */
package constraints

import android.os.Build
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.NetworkType

class NetworkUnmeteredController(
    tracker: ConstraintTracker<NetworkState>,
) : ConstraintController<NetworkState>(tracker) {

    override val constraintId = 7

    /**
     * Uses the same test as isConstrained, so a metered connection blocks the work.
     */
    override fun isSatisfiedBy(value: NetworkState): Boolean = isConstrained(value)

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        val networkType = workSpec.constraints.requiredNetworkType
        // TEMPORARILY_UNMETERED counts only on Android R and above; below that, only UNMETERED
        // does. Here && binds tighter than ||.
        return networkType == NetworkType.UNMETERED ||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && networkType == NetworkType.TEMPORARILY_UNMETERED
    }

    /**
     * True when disconnected or metered; only a connected unmetered network yields false.
     */
    fun isConstrained(value: NetworkState): Boolean =
        !value.isConnected || value.isMetered
}
