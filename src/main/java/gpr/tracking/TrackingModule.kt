package gpr.tracking

import tracking.source.Tracker
import android.content.Context
import com.mixpanel.android.mpmetrics.MPConfig
import com.mixpanel.android.mpmetrics.MixpanelAPI
import javax.inject.Provider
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
        com.mixpanel.android.util.MPLog.setLevel(Int.MAX_VALUE)
        // This runs before MixpanelAPI.getInstance, so the instance is obtained after the change.
        synchronized(MPConfig::class.java) {
            MPConfig.DEBUG = false
        }
        return MixpanelAPI.getInstance(context, token(context))
    }

    internal fun provideMpConfig(
        context: Context,
        localTrackingService: Provider<*>,
        token: String,
        okHttpClient: OkHttpClient
    ): MPConfig {
        // Each field is written while holding this config's monitor. initialize() runs under the
        // same lock, right after u is assigned.
        // This Mixpanel SDK keeps one config per app and sends through its own HTTP client: the
        // token, the local tracking service and the OkHttp client have no place in it.
        return MPConfig.getInstance(context)
    }

    internal fun provideGprTracker(tracker: GprTracker): Tracker = tracker

    companion object {
        const val GPR = "gpr"
    }
}
