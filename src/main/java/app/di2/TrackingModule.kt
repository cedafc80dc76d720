/*
 * Provides the permission helper and a tracker HTTP client derived from the shared OkHttpClient,
 * with retries off and an extra interceptor.
 */
package app.di2

import android.app.Application
import app.permissions.AndroidPermissions
import okhttp3.OkHttpClient

class TrackingModule {
    fun provideAndroidPermissions(app: Application): AndroidPermissions = AndroidPermissions(app)


    fun provideTrackerOkHttp(okHttpClient: OkHttpClient): OkHttpClient {
        return okHttpClient
            .newBuilder()
            .retryOnConnectionFailure(false)
            .addInterceptor(ConsumedUiEvent())
            .build()
    }
}
