/*
 * Implements ClientDataProvider by mixing values fixed at construction with values read on each
 * call. The SIM country, Play Services availability, the debug country override and the creation
 * time are captured once, so later changes to them are not seen. The device hash, network hash,
 * app signature and experiments are fetched on every call. All SdTrackingRepository members are
 * delegated to the injected sdTrackingRepository.
 */
package app.deviceinfo

import android.content.Context
import app.devicehash.DeviceHashSource
import app.features.ExperimentSource
import app.features.NetworkStateRepository
import app.prefs.VpnToggleProvider
import app.ui.getTelephonyCountry
import com.google.android.gms.common.GoogleApiAvailability
import debug.config.DebugConfigManager
import javax.inject.Provider
import io.reactivex.rxjava3.core.Observable
import playservices.getGooglePlayServicesAvailabilityString
import tracking.source.ClientDataProvider
import tracking.source.SdTrackingRepository

class DeviceInfoProvider(
    context: Context,
    private val isVpnOnUseCase: VpnToggleProvider,
    private val deviceHashSource: DeviceHashSource,
    private val networkInfoObserver: NetworkStateRepository,
    private val experimentsRepository: Provider<ExperimentSource>,
    private val nativeDuskWrapper: NativeSignatureProvider,
    debugPreferences: DebugConfigManager,
    googleApiAvailability: GoogleApiAvailability,
    @JvmField
    val sdTrackingRepository: SdTrackingRepository
) : ClientDataProvider, SdTrackingRepository by sdTrackingRepository {
    private val simCountry: String = context.getTelephonyCountry()
    private val googlePlayServices: String =
        googleApiAvailability.getGooglePlayServicesAvailabilityString(context)
    private val debugSimCountry: String? = debugPreferences.debugConfig.debugCountryCode
    private val creationTimeMillis: Long = System.currentTimeMillis()
    override fun getCreationTimeMillis(): Long = creationTimeMillis

    /**
     * The signature is computed and cached inside NativeSignatureProvider, not here.
     */
    override fun getAppSignature(): String {
        return nativeDuskWrapper.appSignature()
    }

    override fun getDeviceHash(): String {
        return deviceHashSource.deviceHash
    }

    override fun getGooglePlayServicesAvailability(): String {
        return googlePlayServices
    }

    override fun getNetworkHash(): String {
        return networkInfoObserver.getNetworkHash()
    }

    // A country code set in the debug config takes precedence over the SIM one.
    override fun getSimCountry(): String {
        return debugSimCountry ?: simCountry
    }

    /**
     * The Provider is queried on each call, so the current experiments are used. The output is a
     * quoted list: for example, {a=X, b=Y} gives ["a_X", "b_Y"]. An empty map gives [""], and keys
     * and names are not escaped.
     */
    override fun getUcrExperiments(): String {
        return experimentsRepository.get()
            .experiments
            .entries
            .joinToString("\", \"", "[\"", "\"]") {
                "${it.key}_${it.value.name}"
            }
    }

    override fun isVpnFeatureOn(): Observable<Boolean> {
        return isVpnOnUseCase.observeVpnOnToggle()
    }
}
