/*
 * Gathers analytics properties for a tracker: start() subscribes to endpoint lookups whose results
 * go to MixpanelStringConsumer and MixpanelListConsumer with the Mixpanel config, and to a
 * combined stream of user type, account, VPN state, config source and auto-protect state, caching
 * the latest combination in observableProperties. getDynamicProperties() reads that cache together
 * with live permission checks, the token, network hash, experiments, current location and the last
 * server IP, building a fresh DynamicProperties on each call. trackEvent() only updates the
 * remembered server IP from connection start and end events. Until start() runs and the combined
 * stream emits, dynamic properties use the default cache with an unknown source, an empty User,
 * VPN off and no auto-protect state.
 */
package app.di2

import app.events.UcrEvent
import app.features.AppInfo
import app.features.AutoProtectRepository
import app.features.DeviceInfoSource
import app.features.EndpointRepository
import app.features.ServerLocationRepository
import app.features.TokenRepository
import app.features.UserAccountRepository
import app.permissions.AndroidPermissions
import app.product.UiModeProvider
import app.rx.Schedulers2
import com.anchorfree.kraken.client.User
import com.mixpanel.android.mpmetrics.MPConfig
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import tracking.source.CdmsSource
import tracking.source.ClientDataProvider
import tracking.source.Tracker
import tracking.source.UserTypeProvider
import java.util.Optional

abstract class TrackingManager(
    private val mpConfig: MPConfig,
    private val trackingEndpointDataSource: EndpointRepository,
    private val uiMode: UiModeProvider,
    private val appInfo: AppInfo,
    private val deviceInfoSource: DeviceInfoSource,
    private val clientDataProvider: ClientDataProvider,
    private val tokenStorage: TokenRepository,
    private val androidPermissions: AndroidPermissions,
    private val userAccountRepository: UserAccountRepository,
    private val appSchedulers: Schedulers2,
    private val userTypeProvider: UserTypeProvider,
    private val autoProtectRepository: AutoProtectRepository,
    private val locationsRepository: ServerLocationRepository
) : Tracker, AppPropertiesProvider {

    /**
     * Holds the subscriptions created in start().
     */
    private val disposables = CompositeDisposable()

    /**
     * Replaced wholesale by each emission of the combined stream in start(); the initial value
     * lets getDynamicProperties() work before any emission.
     */
    internal var observableProperties =
        ObservableProperties(
            UserProperties(CdmsSource.SOURCE_UNKNOWN.trackingName, User()),
            false,
            CdmsSource.SOURCE_UNKNOWN,
            Optional.empty()
        )

    /**
     * Empty while no connection is active; set from connection_start events by updateServerIp().
     */
    private var serverIp = ""

    override fun getDynamicProperties(): DynamicProperties {

        // Tail of the token from index 16, left-padded to 32 characters; empty when that fails
        val d_hash = tokenStorage.token.runCatching {
            // For a 20-character token, substring(16) keeps the last 4 characters and padStart
            // adds 28 leading '0's; a token of 48 or more characters keeps a tail of 32 or more,
            // since padStart never truncates.
            substring(16).padStart(32, '0')
        }.getOrDefault("")
        val carrier_hash = clientDataProvider.networkHash
        val userProperties = observableProperties.userProperties
        val sdTrackingSource = observableProperties.sdTrackingSource
        // Permission flags are queried live on each call, unlike VPN state, which comes from the
        // stream cache.
        val is_permission_granted = androidPermissions.isSecurityPermissionGranted()
        val unknown_sources_enabled = androidPermissions.isUnknownSourcesEnabled()
        val is_vpn_statement_confirmed = androidPermissions.isVpnPermissionGranted()
        val is_vpn_enabled = observableProperties.isVpnOn
        // The Optional stays empty until the auto-protect stream emits, which leaves the
        // auto-protect properties null.
        val auto_protect_data = observableProperties.autoProtectState.orElse(null)?.let {
            AutoProtectModeProperties(it.option.trackingName, it.fullPauseDuration)
        }
        val settingsProperties = SettingsProperties(
            isSecurityPermissionGranted = is_permission_granted,
            isUnknownSourcesEnabled = unknown_sources_enabled,
            isVpnPermissionGranted = is_vpn_statement_confirmed,
            isVpnToggleOn = is_vpn_enabled,
            autoProtectModeProperties = auto_protect_data
        )
        val server_ip = this.serverIp
        val ucr_experiments = clientDataProvider.ucrExperiments
        val locationProperties = locationsRepository.currentLocation

        return DynamicProperties(
            maskedToken = d_hash,
            networkHash = carrier_hash,
            userProperties = userProperties,
            sdConfigSource = sdTrackingSource,
            ucrExperiments = ucr_experiments,
            serverIp = server_ip,
            settingsProperties = settingsProperties,
            currentLocation = locationProperties,
        )
    }

    override fun getStaticProperties(): StaticProperties {
        return StaticProperties(
            clientProperties = clientDataProvider.getTrackingProperties(),
            uiMode = uiMode,
            deviceInfoSource = deviceInfoSource,
            appInfo = appInfo
        )
    }

    override fun start() {
        val mainEndpoint = trackingEndpointDataSource.getMainEndpoint()
            .doOnSuccess(MixpanelStringConsumer(mpConfig))
        val fallbackEndpoints = trackingEndpointDataSource.fallbackEndpoints
            .doOnSuccess(MixpanelListConsumer(mpConfig))
        // Single.merge emits both lookup results; the empty success handler means they are used
        // only through the doOnSuccess consumers, and any error goes to TrackerErrorLogger.
        val endpoints = Single.merge(mainEndpoint, fallbackEndpoints)
            .subscribeOn(appSchedulers.io())
            .subscribe({ }, TrackerErrorLogger())
        disposables.add(endpoints)

        // Emits once both the user type and account streams have emitted, then again on each
        // change of either.
        val userProperties = Observable.combineLatest(
            userTypeProvider.observeUserTypeString(),
            userAccountRepository.observeChanges(),
            ::UserProperties
        )

        // combineLatest waits for every source to emit; startWithItem on the auto-protect stream
        // keeps a silent auto-protect source from holding back the whole cache.
        Observable.combineLatest(
            userProperties,
            clientDataProvider.isVpnFeatureOn(),
            clientDataProvider.sdSourceStream(),
            autoProtectRepository.autoProtectStateStream()
                .map { state -> Optional.of(state) }
                .startWithItem(Optional.empty()),
            ::ObservableProperties
        )
            .subscribeOn(appSchedulers.io())
            .doOnError(TrackerErrorLogger())
            .subscribe({ observableProperties = it }, { })
            .also { disposables.add(it) }
    }

    override fun trackEvent(ucrEvent: UcrEvent): Completable {
        // The action runs on subscription, so the server IP changes only if the caller subscribes.
        return Completable.fromAction {
            updateServerIp(ucrEvent)
        }
    }

    // Remembers the server address for the current connection and clears it when the connection ends
    private fun updateServerIp(ucrEvent: UcrEvent) {
        with("connection_start") {
            // Event names match regardless of case; a missing server_ip param becomes the string
            // "null" because toString() is called on a nullable lookup.
            if (equals(ucrEvent.eventName, ignoreCase = true)) serverIp = ucrEvent.params["server_ip"].toString()
        }
        with("connection_end") {
            if (equals(ucrEvent.eventName, ignoreCase = true)) serverIp = ""
        }
    }
}
