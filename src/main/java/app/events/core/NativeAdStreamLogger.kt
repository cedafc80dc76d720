package app.events.core

import ap.Logger2
import com.google.common.base.Optional
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs every ad emission, including the initial absent value.
 */
object NativeAdStreamLogger : Consumer<Optional<*>> {
    override fun accept(it: Optional<*>) = Logger2.Forest.d("nativeAdStream :: $it")
}
