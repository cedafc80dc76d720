/*
 * Read side of activity tracking: Boolean streams for whether activities are started or created,
 * the last created activity, a stream of visible activities and a Single activity.
 */
package app.activity;

import android.app.Activity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface ActivityTracker {

  @NotNull
  Observable<Boolean> getHasStartedActivitiesStream();

  @NotNull
  Observable<Boolean> getHasCreatedActivitiesStream();

  Activity getLastCreatedActivity();

  @NotNull
  Observable<Activity> getLastVisibleActivityStream();

  @NotNull
  Single<Activity> getAdActivitySingle();
}
