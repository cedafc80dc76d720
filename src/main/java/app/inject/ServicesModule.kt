/*
 * Provides the purchase event builder, Google Play services availability, safe browsing settings
 * with nothing stored, and the fallback product source.
 */
package app.inject

import app.features.NoOpProducts as ProductFallback
import app.features.FallbackProductRepository
import app.prefs.SafeBrowsingSettings
import com.google.android.gms.common.GoogleApiAvailability
import purchase.PurchaseEventProvider as PurchaseEventBuilder

object ServicesModule {

    @JvmStatic
    fun providesPurchaseEventBuilder(): PurchaseEventBuilder =
        PurchaseEventFactory()

    @JvmStatic
    internal fun provideGoogleApiAvailability(): GoogleApiAvailability {
        // Returns the shared GoogleApiAvailability instance from the Play services library rather
        // than creating a new one.
        return GoogleApiAvailability.getInstance()
    }

    internal fun providesSafeBrowsingSettingsStorage(): SafeBrowsingSettings {
        return NoOpSafeBrowsingSettings()
    }

    /**
     * Returns the injected ProductFallback unchanged so it can be injected as the
     * FallbackProductRepository. This compiles only because ProductFallback is a subtype of that
     * repository.
     */
    @JvmStatic
    fun productFallbackSource(fallback: ProductFallback): FallbackProductRepository {
        return fallback
    }
}
