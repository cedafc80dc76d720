/*
 * Logs each UpdateType that the combined flags produce, at verbose level, before it is resolved.
 */
package app.update4

import timber.log.Timber
import app.product.UpdateType
import io.reactivex.rxjava3.functions.Consumer

object DialogTypeLogger : Consumer<UpdateType> {
    override fun accept(dialogType: UpdateType) {
        Timber.v("on update dialog type: $dialogType")
    }
}
