/*
 * Provides the objects the API layer is wired from: interface bindings, the AES cipher, the
 * protobuf layer and the analytics tracker with its mapper. Most methods only construct or
 * re-expose an object. protobufLayer is where the cipher, the URL builder and the JSON converter
 * are joined.
 */
package api2

import api.ApiClient
import api.converter.GsonResponseConverter
import app.crypto.AesCipherTransformer
import app.crypto.AesInitializationVector
import app.crypto.CipherTransform
import app.domains.DomainsUrlBuilder
import app.elite.EliteAuthAdapter
import app.features.DeviceInfoSource
import app.prefs.UserStorage
import app.belnolor.BelnoLorRepository
import tracking.source.BundleEventTracker
import tracking.source.DefaultUcrBundleMapper
import tracking.source.UcrBundleMapper
import tracking.source.UcrDispatcher

object EliteApiModule {

    /**
     * The adapter itself serves as the BelnoLorRepository, and no wrapper is created.
     */
    internal fun partnerAuthDataSource(source: EliteAuthAdapter): BelnoLorRepository {
        return source
    }

    internal fun eliteApi(eliteApi: EliteApiService): VpnApi {
        // The same EliteApiService instance is exposed as VpnApi, so both types share state.
        return eliteApi
    }

    fun cipherTransformer(): CipherTransform {
        return AesCipherTransformer()
    }

    internal fun protobufLayer(
        networkLayer: ApiClient,
        cipherTransformer: CipherTransform,
        urlBuilder: DomainsUrlBuilder,
        gsonConverter: GsonResponseConverter
    ): ProtobufLayer {
        // The URL supplier casts its argument to AesInitializationVector, so the cipher must hand
        // over that type; its encryptionMode picks which domain URL is built. "EliteApi" is passed
        // as a fixed name.
        return ProtobufLayer(networkLayer, cipherTransformer, {
            urlBuilder.build((it as AesInitializationVector).encryptionMode)
        }, "EliteApi", HashMap<String, GsonResponseConverter>().apply {
            put("json", gsonConverter)
        })
    }

    internal fun provideEliteApiAnalytics(
        userStorage: UserStorage,
        implMapper: UcrBundleMapper,
        implTracker: BundleEventTracker,
        deviceInfoSource: DeviceInfoSource
    ): TrackingBundles {
        // Combines stored user data, the UCR mapper and tracker, and the device info into one
        // request-tracking object.
        return RequestInfoTrackerImpl(userStorage, implMapper, implTracker, deviceInfoSource)
    }

    fun provideElitePartnerUcrAnalyticsMapper(): UcrBundleMapper {
        return DefaultUcrBundleMapper()
    }

    fun provideElitePartnerUcrAnalyticsTracker(ucrTracker: UcrDispatcher): BundleEventTracker {
        return BundleEventTracker(ucrTracker)
    }
}
