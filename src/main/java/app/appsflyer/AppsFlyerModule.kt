/*
 * Dagger bindings that supply the shared AppsFlyerLib instance and add AppsFlyerTracker to the
 * multibound set of Tracker implementations.
 */
package app.appsflyer

import com.appsflyer.AppsFlyerLib
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.multibindings.IntoSet
import tracking.source.Tracker

@Module
object AppsFlyerModule {
    @[Provides Reusable]
    internal fun provideAppsFlyer(): AppsFlyerLib = AppsFlyerLib.getInstance()

    @[Provides Reusable IntoSet]
    internal fun provideGprTracker(tracker: AppsFlyerTracker): Tracker = tracker
}
