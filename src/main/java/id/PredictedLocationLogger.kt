package id

import ap.Logger2
import io.reactivex.rxjava3.functions.Consumer

object PredictedLocationLogger : Consumer<String> {
    override fun accept(it: String) {
        // This only has a side effect. It is used in doOnNext, so values pass through unchanged.
        Logger2.i("predicted user location: $it")
    }
}
