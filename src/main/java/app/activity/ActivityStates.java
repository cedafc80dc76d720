/*
 * Inverse of hasStartedActivities for a tracker. The tracker is cast to ForegroundStreamProvider,
 * so a tracker that does not implement it throws ClassCastException.
 */
package app.activity;

import app.android.platform.ForegroundStreamProvider;

import org.jetbrains.annotations.NotNull;

public abstract class ActivityStates {
  public static final boolean getHasNoStartedActivities(@NotNull ActivityTracker $this$hasNoStartedActivities) {
    return !((ForegroundStreamProvider) $this$hasNoStartedActivities).hasStartedActivities();
  }
}
