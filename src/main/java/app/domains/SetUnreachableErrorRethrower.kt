/*
 * Logs an error raised while marking a domain unreachable, then throws it again from the error
 * callback.
 */
package app.domains

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

object SetUnreachableErrorRethrower : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "error on setDomainUnreachable: $it")
        throw it
    }
}
