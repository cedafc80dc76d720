package gpr.tracking

import tracking.source.Tracker
import android.content.Context
import androidx.core.app.l_2
import com.mixpanel.android.mpmetrics.MPConfig
import com.mixpanel.android.mpmetrics.MixpanelAPI
import localtracking.Provider
import com.mixpanel.android.util.HttpService
import okhttp3.OkHttpClient
import app.di2.AppPropertiesProvider

class TrackingModule {

    internal fun trackingSource(tracker: GprTracker): AppPropertiesProvider = tracker

    /**
     * The token is the package name. MixpanelAPI.getInstance below is keyed by this value.
     */
    fun token(context: Context): String =
        context.packageName

    fun provideMixPanelApi(context: Context): MixpanelAPI {
        com.mixpanel.android.util.MPLog.a = Int.MAX_VALUE
        // This runs before MixpanelAPI.getInstance, so the instance is obtained after the change.
        synchronized(MPConfig::class.java) {
            MPConfig.w = false
        }
        return MixpanelAPI.getInstance(context, token(context))
    }

    internal fun provideMpConfig(
        context: Context,
        localTrackingService: Provider,
        token: String,
        okHttpClient: OkHttpClient
    ): MPConfig {
        // Each field is written while holding this config's monitor. initialize() runs under the
        // same lock, right after u is assigned.
        return MPConfig.getInstance(context, token).apply {
            synchronized(this) {
                k = null
            }
            val listener = l_2(this, 12)
            synchronized(this) {
                v = listener
            }
            val httpClientWrapper = HttpService(okHttpClient)
            synchronized(this) {
                u = httpClientWrapper
                httpClientWrapper.initialize()
            }
        }
    }

    internal fun provideGprTracker(tracker: GprTracker): Tracker = tracker

    companion object {
        const val GPR = "gpr"
    }
}
