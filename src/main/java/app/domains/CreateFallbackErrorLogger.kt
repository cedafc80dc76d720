package app.domains

import ap.Logger
import io.reactivex.rxjava3.functions.Consumer

class CreateFallbackErrorLogger : Consumer<Throwable> {
    /**
     * Only logs here; the error still reaches every subscriber of the fallback Single.
     */
    override fun accept(it: Throwable){
        Logger.w(it,"create fallback domains error")
    }
}
