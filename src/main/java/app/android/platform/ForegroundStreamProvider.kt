/*
 * Counts the created and started activities from the lifecycle callbacks and publishes, through
 * relays that start at false, whether each count is above zero; the streams drop repeats, so two
 * activities starting give one true. Each resumed activity goes into a relay that replays the
 * latest to new subscribers, and both the visible-activity stream and the ad single read from it.
 */
package app.android.platform

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.activity.ActivityTracker
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Follows the app's activities through their lifecycle callbacks (the Application registers it):
 * whether any is created or started, the last created one and the visible one.
 */
class ForegroundStreamProvider : ActivityTracker, Application.ActivityLifecycleCallbacks {
    private var createdCount = 0
    private var startedCount = 0
    private var lastCreated: Activity? = null
    private val createdRelay = BehaviorRelay.createDefault(false)
    private val startedRelay = BehaviorRelay.createDefault(false)
    /**
     * Has no initial value, so the ad single waits for the first resumed activity, or else takes
     * the current one at once.
     */
    private val visibleRelay = BehaviorRelay.create<Activity>()

    fun hasStartedActivities(): Boolean = startedCount > 0

    override fun getHasStartedActivitiesStream(): Observable<Boolean> = startedRelay.distinctUntilChanged()

    override fun getHasCreatedActivitiesStream(): Observable<Boolean> = createdRelay.distinctUntilChanged()

    override fun getLastCreatedActivity(): Activity? = lastCreated

    override fun getLastVisibleActivityStream(): Observable<Activity> = visibleRelay

    override fun getAdActivitySingle(): Single<Activity> = visibleRelay.firstOrError()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        createdCount++
        lastCreated = activity
        createdRelay.accept(true)
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        startedRelay.accept(true)
    }

    override fun onActivityResumed(activity: Activity) {
        visibleRelay.accept(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Clamped at zero, so a stop without a matching start still reports false; with two
        // started, one stop gives 1 and stays true.
        startedCount = (startedCount - 1).coerceAtLeast(0)
        startedRelay.accept(startedCount > 0)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        createdCount = (createdCount - 1).coerceAtLeast(0)
        // Cleared only when the destroyed activity is the last created one; destroying an older
        // activity keeps it.
        if (lastCreated === activity) {
            lastCreated = null
        }
        createdRelay.accept(createdCount > 0)
    }
}
