/*
 * Whitelists the url of each GarlaBexUiEvent arriving on the event stream; other LeaveEvent types
 * are dropped, and no ScreenData is ever emitted.
 */
package app.garlabex

import app.activity.BaseViewModel
import app.safebrowsing.WhitelistRepository
import io.reactivex.rxjava3.core.Observable

class GarlaBexTransformer(val whitelistUseCase: WhitelistRepository) :
    BaseViewModel<LeaveEvent, ScreenData>(null) {
    override fun transform(upstream: Observable<LeaveEvent>): Observable<ScreenData> {
        // switchMapCompletable drops an unfinished add when a newer event arrives, and
        // onErrorComplete turns any add failure into completion, which ends the stream.
        return upstream.ofType(GarlaBexUiEvent::class.java)
            .switchMapCompletable(GarlaBexWhitelistMapper(this))
            .onErrorComplete().toObservable()
    }
}
