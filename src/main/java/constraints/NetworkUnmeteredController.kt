package constraints

import android.os.Build
import app.constraints.ConstraintState
import model.WorkSpec
import trackers.ConstraintTracker
import work.NetworkType

class NetworkUnmeteredController(
    tracker: ConstraintTracker<ConstraintState>,
) : ConstraintController<ConstraintState>(tracker) {

    override val constraintId = 7

    override fun isSatisfiedBy(value: ConstraintState): Boolean = isConstrained(value)

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        val networkType = workSpec.constraints.requiredNetworkType
        // TEMPORARILY_UNMETERED counts only from API 30 (R); on older releases such a spec
        // declares no constraint.
        return networkType == NetworkType.UNMETERED ||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && networkType == NetworkType.TEMPORARILY_UNMETERED
    }

    /**
     * True when disconnected or unmetered; only a connected metered network yields false.
     */
    fun isConstrained(value: ConstraintState): Boolean =
        !value.isConnected || value.isUnmetered
}
