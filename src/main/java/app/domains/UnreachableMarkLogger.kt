package app.domains

import ap.Logger
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class UnreachableMarkLogger(private val domain: String) : Consumer<Disposable> {
    /**
     * Runs on subscription, before the domain list is known or compared.
     */
    override fun accept(it: Disposable) {
        Logger.w("mark domain $domain as unreachable")
    }
}
