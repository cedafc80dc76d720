package app.hermes

import io.reactivex.rxjava3.functions.Action
import timber.log.Timber

/**
 * Logs the end of the product long polling.
 */
internal class LongPullingDisposeAction(private val kind: Int) : Action {
    override fun run() {
        Timber.d("products long polling disposed")
    }
}
