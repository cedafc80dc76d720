/*
 * Its one piece of state is the Application, set through application(), which returns the builder
 * for chaining. build() must come after it, or it throws IllegalStateException. build passes a new
 * module or provider instance to each constructor slot of AppComponent in order, with the
 * Application last. Each build call therefore creates a fresh set of modules.
 */
package component

import android.app.Application
import app.crashlytics.CrashlyticsModule
import app.inject.AnalyticsModule
import app.inject.AppAppearanceModule
import app.inject.AppComponent
import app.inject.HermesModule
import app.inject.AttributionModule
import app.inject.AvAppComponent
import app.inject.ClientModule
import app.inject.ComponentBuilder
import app.inject.ConfigModule
import app.inject.ConnectionModule
import app.inject.FileLoggerModule
import app.inject.FirebaseModule
import app.inject.NetworkModule
import app.inject.PreferencesModule
import app.inject.SessionModule
import app.inject.SettingsDataModule
import app.inject.SettingsModule
import app.inject.SettingsRepositoryModule
import app.inject.SettingsSourceModule
import app.inject.SettingsStorageModule
import app.inject.StorageModule
import app.inject.UserModule
import gpr.tracking.TrackingModule

/**
 * Builder of the application graph: takes the Application and creates [AppComponent] with a new
 * instance of every module it takes (the app module slot takes HermesModule, whose bindings the
 * factories on it call; the messaging module is app.di2.TrackingModule, the tracking
 * module gpr.tracking.TrackingModule).
 */
class AppComponentBuilder(@Suppress("UNUSED_PARAMETER") marker: Any?) : ComponentBuilder {

    /**
     * Null until application() runs. It is public, so it can also be set directly.
     */
    var application: Application? = null

    override fun application(application: Application): ComponentBuilder {
        this.application = application
        return this
    }

    override fun build(): AvAppComponent {
        // checkNotNull throws IllegalStateException when the field is unset, and the message names
        // android.app.Application.
        val application = checkNotNull(application) { "${Application::class.java.canonicalName} must be set" }
        // Arguments are positional, so their order must match AppComponent's constructor. The two
        // TrackingModule classes are told apart only by their packages.
        return AppComponent(
            ClientModule(), app.features2.DataSyncProvider(), SettingsModule(), AppAppearanceModule(),
            app.features2.PurchaselyProvider(), UserModule(), CrashlyticsModule(), FirebaseModule(), FileLoggerModule(),
            StorageModule(), AnalyticsModule(), app.domains.UrlBuilderProvider(), SessionModule(), PreferencesModule(),
            NetworkModule(), HermesModule(), ConnectionModule(), SettingsSourceModule(), SettingsDataModule(),
            AttributionModule(), SettingsRepositoryModule(), TrackingModule(), ConfigModule(),
            app.di2.TrackingModule(), SettingsStorageModule(),
            app.features2.NativeAdsProvider(), app.features2.PurchaseFlowProvider(), app.features2.ToggleProvider(),
            app.features2.InterstitialProvider(), app.features2.AccessTokenProvider(), application
        )
    }
}
