package app.scan

import com.google.common.base.Optional
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs each Optional from the native-ad stream at debug level through Timber, including the
 * initial absent value.
 */
object NativeAdStreamLogger : Consumer<Optional<*>> {
    override fun accept(it: Optional<*>) {
        Timber.d("nativeAdStream :: $it")
    }
}
