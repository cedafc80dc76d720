/*
 * A view model for this screen whose transform throws StubException as soon as it is called, so no
 * data stream is ever built from it.
 */
package app.checkinbox

import app.activity.BaseViewModel
import app.util.StubException
import io.reactivex.rxjava3.core.Observable

class UnimplementedTransformer : BaseViewModel<UiEvent, LinkDeviceUiData>(null) {
    override fun transform(upstream: Observable<UiEvent>): Observable<LinkDeviceUiData> {
        throw StubException()
    }
}
