package app.hermes

import io.reactivex.rxjava3.functions.Action
import timber.log.Timber

/**
 * Completion callback of the accessibility service's URL processing; the code tells which stream
 * of the service ended.
 */
class WhitelistMissingAction(private val code: Int) : Action {
    override fun run() {
        Timber.d("safe browsing stream $code completed")
    }
}
