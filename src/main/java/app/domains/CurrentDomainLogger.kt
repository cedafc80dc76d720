package app.domains

import ap.Logger
import io.reactivex.rxjava3.functions.Consumer

object CurrentDomainLogger : Consumer<String> {

    /**
     * Logs each emitted current domain at info level without changing the value.
     */
    override fun accept(it: String) {
        Logger.i("Current domain is $it")
    }
}
