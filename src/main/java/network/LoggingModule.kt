package network

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Provides the OkHttp interceptor that logs the app's HTTP traffic (OkHttp's default level).
 */
class LoggingModule {

    fun provideLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor()
}
