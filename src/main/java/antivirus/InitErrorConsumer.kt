/*
 * Handles a failed scanner SDK initialization by logging it and pushing false into the owner's
 * initializeObserver.
 */
package antivirus

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class InitErrorConsumer(private val owner: AntivirusScannerImpl) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Timber.Forest.e(throwable, "Antivirus SDK is not initialized")
        owner.initializeObserver.accept(false)
    }
}
