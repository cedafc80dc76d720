package app.checkinbox

import app.activity.BaseViewModel
import app.features.UserAccountRepository
import app.rx.asActionStatusObservable
import io.reactivex.rxjava3.core.Observable
import resultstate.ActionStatus

/**
 * The check-inbox screen's presenter (the screen's injectors give it): a resend mails the sign-in
 * link to the submitted address again (the backend's restore-password mail carries it); the
 * user's signed-in state comes from the user repository. The screen has no device sign-in of
 * its own, so that status stays idle.
 */
class CheckInboxPresenter(
    private val userAccountRepository: UserAccountRepository
) : BaseViewModel<UiEvent, LinkDeviceUiData>() {

    override fun transform(upstream: Observable<UiEvent>): Observable<LinkDeviceUiData> {
        val linkStatus = upstream.ofType(ResendEmailEvent::class.java)
            .switchMap { userAccountRepository.resetPassword(it.email).asActionStatusObservable() }
            .startWithItem(ActionStatus.idle())
        val isSignedIn = userAccountRepository.isAnonymous().map { !it }
        return Observable.combineLatest(linkStatus, isSignedIn) { status, signedIn ->
            LinkDeviceUiData(status, signedIn, ActionStatus.idle())
        }
    }
}
