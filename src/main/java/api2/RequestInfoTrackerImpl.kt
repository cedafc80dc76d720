/*
 * Builds one Bundle per request attempt and fills it in stages. bundleToTrack sets the fields
 * known before sending, and the other setters write the outcome into that same Bundle. trackBundle
 * then maps the Bundle and sends it.
 */
package api2

import android.os.Bundle
import app.features.DeviceInfoSource
import app.prefs.UserStorage
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import tracking.source.BundleEventTracker
import tracking.source.UcrBundleMapper

/**
 * Tracks each backend request attempt as one event: where it went, why, for which kind of user
 * and network, and how it ended (HTTP status, CloudFront id, or the error).
 */
internal class RequestInfoTrackerImpl(
    private val userStorage: UserStorage,
    private val implMapper: UcrBundleMapper,
    private val implTracker: BundleEventTracker,
    private val deviceInfoSource: DeviceInfoSource
) : TrackingBundles {

    override fun bundleToTrack(identifier: String, category: String, label: String, value: String): Bundle =
        Bundle().apply {
            putString(EVENT_NAME_KEY, EVENT_NAME)
            // ts is taken when the Bundle is built, not when trackBundle sends it.
            putLong("ts", System.currentTimeMillis())
            putString("attempt_id", identifier)
            // Only the host of a URL is kept. A category that does not parse as an HTTP URL is
            // stored whole.
            putString("server_domain", category.toHttpUrlOrNull()?.host ?: category)
            putString("endpoint", label)
            putString("reason", value)
            putBoolean("is_anonymous", userStorage.user.isAnonymous())
            putString("network_type", deviceInfoSource.networkType)
        }

    override fun postExecuteBundleSet(bundle: Bundle, apiError: Int, apiErrorMessage: String?, code: Int) {
        // status_code holds apiError as text, cf_id takes apiErrorMessage, and error_code takes
        // the separate code argument.
        bundle.putString("status_code", apiError.toString())
        bundle.putString("cf_id", apiErrorMessage)
        bundle.putInt("error_code", code)
    }

    override fun exceptionBundleSet(bundle: Bundle, error: String?, code: Int) {
        bundle.putString("error", error)
        bundle.putInt("error_code", code)
    }

    override fun errorCodeToBundleSet(bundle: Bundle, errorCode: Int) {
        bundle.putInt("error_code", errorCode)
    }

    override fun trackBundle(bundle: Bundle) {
        implTracker.track(implMapper.eliteToElitePartnerUcr(bundle))
    }

    private companion object {
        const val EVENT_NAME_KEY = "event_test"
        const val EVENT_NAME = "api_request"
    }
}
