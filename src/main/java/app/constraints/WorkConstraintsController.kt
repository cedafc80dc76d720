package app.constraints

import constraints.BatteryChargingController
import constraints.BatteryNotLowController
import constraints.ConstraintController
import constraints.NetworkConnectedController
import androidx.work.impl.constraints.controllers.NetworkMeteredController
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController
import constraints.NetworkUnmeteredController
import constraints.StorageNotLowController
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Manages which [ConstraintController]s apply to
 * which [WorkSpec]s.
 *
 */
class WorkConstraintsController(
  private val controllers: List<ConstraintController>
) {

  constructor(trackers: Trackers) : this(listOf(
    BatteryNotLowController(trackers.batteryNotLowTracker),
    BatteryChargingController(trackers.batteryChargingTracker),
    StorageNotLowController(trackers.storageNotLowTracker),
    NetworkConnectedController(trackers.networkStateTracker),
    NetworkUnmeteredController(trackers.networkStateTracker),
    NetworkNotRoamingController(trackers.networkStateTracker),
    NetworkMeteredController(trackers.networkStateTracker)
  ))

  /**
   * Checks whether this [WorkSpec] is currently constrained
   * by a known [ConstraintController].
   *
   * @param workSpec The [WorkSpec] to evaluate constraints for
   * @return `false` If the constraints are *not* met
   */
  fun areAllConstraintsMet(workSpec: WorkSpec): Boolean {
    // Every controller is checked rather than stopping at the first, so the log names all blocking
    // constraints.
    val constrainedConstraints: List<ConstraintController> = controllers
        .filter { it.isConstrained(workSpec) }
    if (constrainedConstraints.isNotEmpty()) {
      Logger.get().debug(
          TAG,
          "Work ${workSpec.id} constrained by ${constrainedConstraints.joinToString { it.toString() }}")
    }
    // With no controllers, or none constraining the spec, the work counts as allowed to run.
    return constrainedConstraints.isEmpty()
  }

  /**
   * Tracks constraints to be met and returns them as flow.
   *
   * @param spec [WorkSpec] to track constraint changes
   */
  fun track(spec: WorkSpec): Flow<ScanResultsCompanion> {
    // Only controllers holding a constraint for this spec are tracked, so a spec with no
    // constraints yields no source flows.
    val flows = controllers.filter { it.hasConstraint(spec) }
        .map { it.track() }
    val combine = DetectionDao(*flows.toList().toTypedArray())
    // Equal consecutive states are dropped, so collectors see only changes.
    return combine.distinctUntilChanged()
  }

}
