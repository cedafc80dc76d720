/*
 * Stores each emitted country string in the user_country key, replacing the last one, and logs it
 * at debug level.
 */
package app.crashlytics

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

internal class UserCountryKeyConsumer(val daemon: CrashlyticsLogger) : Consumer<String> {
    override fun accept(it: String) {
        daemon.crashlytics.setCustomKey("user_country", it)
        Timber.d("set key:user_country = $it to crashlytics")
    }
}
