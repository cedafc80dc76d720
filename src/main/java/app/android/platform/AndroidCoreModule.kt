/*
 * Factory functions that hand out Android system services and app-level objects, each taken from
 * the given Application or Context or built fresh on every call.
 */
package app.android.platform

import android.accounts.AccountManager
import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import app.packages.Packages
import app.product.SdkVersionCheck
import app.product.UiModeProvider

@Suppress("TooManyFunctions")
object AndroidCoreModule {

    fun packageManager(context: Context): PackageManager = context.packageManager

    fun packages(context: Context): Packages = ConfigCollector(context)

    /**
     * Each call creates a new Handler bound to the main looper, so work posted to it runs on the
     * UI thread.
     */
    internal fun commonHandler(): Handler = Handler(Looper.getMainLooper())

    fun context(app: Application): Context = app

    fun resources(app: Application): Resources = app.resources

    internal fun contentResolver(context: Context): ContentResolver = context.contentResolver

    /**
     * Returns the very instance it receives, only widening its type.
     */
    internal fun uiMode(androidUiMode: AndroidUiModeProvider): UiModeProvider = androidUiMode

    internal fun provideAccountManager(context: Context): AccountManager {
        return AccountManager.get(context)
    }

    internal fun buildWrapper(): SdkVersionCheck = SdkVersionCheck()
}
