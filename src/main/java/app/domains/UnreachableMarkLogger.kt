/*
 * Logs a warning naming the domain when the unreachable-marking subscription starts, before the
 * domain list arrives.
 */
package app.domains

import timber.log.Timber
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class UnreachableMarkLogger(private val domain: String) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        Timber.w("mark domain $domain as unreachable")
    }
}
