/*
 * Sets the shared AtomicBoolean to true for every item received, whatever the item is.
 */
package app.ui

import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.atomic.AtomicBoolean

class FlagSetter(private val flag: AtomicBoolean) : Consumer<Any> {
    override fun accept(it: Any) {
        flag.set(true)
    }
}
