/*
 * Logs every native-ad Optional at debug level, including the initial absent value.
 */
package app.events.core

import timber.log.Timber
import com.google.common.base.Optional
import io.reactivex.rxjava3.functions.Consumer

object NativeAdStreamLogger : Consumer<Optional<*>> {
    override fun accept(it: Optional<*>) = Timber.Forest.d("nativeAdStream :: $it")
}
