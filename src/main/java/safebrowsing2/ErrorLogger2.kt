/*
 * Logs a throwable at error level with a fixed message and does not rethrow it.
 */
package safebrowsing2

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object ErrorLogger2 : Consumer<Throwable> {

    override fun accept(thr: Throwable) = Timber.e(thr, "error on obtaining supported browsers")

}
