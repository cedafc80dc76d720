/*
 * Extends TrackingManager so that events are also sent to Mixpanel. start() runs the base start
 * and then, on the computation scheduler, registers the static properties as Mixpanel super
 * properties. trackEvent() runs the base tracking first. Only if that completes does it add the
 * current dynamic properties to the event's params and send the event to Mixpanel. Errors are
 * logged as warnings, and the whole chain is subscribed on the io scheduler.
 */
package gpr.tracking

import tracking.source.ClientDataProvider
import tracking.source.UserTypeProvider
import com.mixpanel.android.mpmetrics.MPConfig
import com.mixpanel.android.mpmetrics.MixpanelAPI
import app.di.GprEndpointDataSource
import app.events.UcrEvent
import app.features.AppInfo
import app.features.AutoProtectRepository
import app.features.DeviceInfoSource
import app.features.ServerLocationRepository
import app.features.TokenRepository
import app.features.UserAccountRepository
import io.reactivex.rxjava3.core.Completable
import timber.log.Timber
import org.json.JSONObject
import app.permissions.AndroidPermissions
import app.product.UiModeProvider
import app.rx.Schedulers2
import app.di2.TrackingManager
import app.di2.toTrackingProperties

class GprTracker(
    private val mixpanelTracker: MixpanelAPI,
    private val appSchedulers: Schedulers2,
    mpConfig: MPConfig,
    gprEndpointDataSource: GprEndpointDataSource,
    uiMode: UiModeProvider,
    appInfo: AppInfo,
    deviceInfoSource: DeviceInfoSource,
    clientDataProvider: ClientDataProvider,
    tokenStorage: TokenRepository,
    androidPermissions: AndroidPermissions,
    userAccountRepository: UserAccountRepository,
    userTypeProvider: UserTypeProvider,
    autoProtectRepository: AutoProtectRepository,
    locationRepository: ServerLocationRepository,
) : TrackingManager(
    mpConfig,
    gprEndpointDataSource,
    uiMode,
    appInfo,
    deviceInfoSource,
    clientDataProvider,
    tokenStorage,
    androidPermissions,
    userAccountRepository,
    appSchedulers,
    userTypeProvider,
    autoProtectRepository,
    locationRepository,
) {

    /**
     * Only flushes data Mixpanel has already queued; nothing else is set up here.
     */
    fun initMixpanel() {
        mixpanelTracker.flush()
    }

    override fun start() {
        super.start()
        // Runs after super.start() and is subscribed without being kept, so start() returns before
        // the super properties are registered.
        Completable.fromAction {
            registerSuperProperties(this)
        }.subscribeOn(appSchedulers.computation())
            .subscribe()
    }

    /**
     * doOnComplete makes the Mixpanel send depend on the base tracking succeeding. On error,
     * TrackingErrorLogger only logs, and the error still reaches the subscriber.
     */
    override fun trackEvent(ucrEvent: UcrEvent): Completable =
        super.trackEvent(ucrEvent)
            .doOnComplete { trackEventWithProperties(this, ucrEvent) }
            .doOnError(TrackingErrorLogger())
            .subscribeOn(appSchedulers.io())

    companion object {

        @JvmStatic
        private fun trackEventWithProperties(
            tracker: GprTracker,
            ucrEvent: UcrEvent
        ) {

            // Dynamic properties are read when each event is sent, so every event carries the
            // values current at that moment.
            val dynamicProperties =
                tracker.dynamicProperties.toTrackingProperties()
            Timber.v("dynamic properties: $dynamicProperties")
            dynamicProperties.forEach { (name, value) ->
                ucrEvent.addParam(name, value, true)
            }
            Timber.i("track event: $ucrEvent")
            with(tracker.mixpanelTracker) {
                val eventName = ucrEvent.eventName
                val params = ucrEvent.params
                // The cast selects the JSONObject overload of track, since a bare null would be
                // ambiguous between track's overloads.
                if (params == null) {
                    track(eventName, null as JSONObject?)
                } else {
                    // JSONObject(Map) throws NullPointerException on a null key. The error is
                    // logged through MPLog and that event is not sent to Mixpanel.
                    try {
                        track(eventName, JSONObject(params))
                    } catch (exception: NullPointerException) {
                        com.mixpanel.android.util.MPLog.e(
                            "MixpanelAPI.API",
                            "Can't have null keys in the properties of trackMap!"
                        )
                    }
                }
            }
        }
        private fun registerSuperProperties(tracker: GprTracker) {
            val properties = tracker.staticProperties.toTrackingProperties()
            with(tracker.mixpanelTracker) {
                if (properties == null) {
                    com.mixpanel.android.util.MPLog.e(
                        "MixpanelAPI.API",
                        "registerSuperPropertiesMap does not accept null properties"
                    )
                } else {
                    try {
                        // A null key in the static properties is caught the same way, and no super
                        // properties are registered.
                        registerSuperProperties(JSONObject(properties))
                    } catch (exception: NullPointerException) {
                        com.mixpanel.android.util.MPLog.e(
                            "MixpanelAPI.API",
                            "Can't have null keys in the properties of registerSuperPropertiesMap"
                        )
                    }
                }
            }
        }
    }
}
