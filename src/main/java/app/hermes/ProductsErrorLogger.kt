package app.hermes

import ap.Logger2.Forest
import io.reactivex.rxjava3.functions.Consumer

/**
 * Only logs. The stream then retries, so this error is not final.
 */
internal val ProductsErrorLogger by lazy {
    Consumer<Throwable> {
        Forest.w(it, "#PRICES >> (4) Products loading error")
    }
}
