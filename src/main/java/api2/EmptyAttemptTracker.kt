/*
 * No-op TrackingBundles: every setter does nothing, and bundleToTrack returns a new empty Bundle
 * on each call, so nothing is ever recorded.
 */
package api2

import android.os.Bundle

internal class EmptyAttemptTracker : TrackingBundles {

    override fun bundleToTrack(attemptId: String, baseUrl: String, endPoint: String, reason: String): Bundle = Bundle()

    override fun exceptionBundleSet(bundle: Bundle, exception: String?, startingValue: Int) {}

    override fun postExecuteBundleSet(bundle: Bundle, startingValue: Int, mime: String?, reportedSize: Int) {}

    override fun errorCodeToBundleSet(bundle: Bundle, startingValue: Int) {}

    override fun trackBundle(bundle: Bundle) {}
}
