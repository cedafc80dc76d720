/*
 * Turns the sign-in screen's events into a stream of UI states. Email validation, password
 * validation and login results are combined into SignInUiData. Close clicks and the anonymous-user
 * check add only side work, merged into the same output. Login results reach the state through
 * consumableActionStream, applied to AuthFlowShownEvent.
 */
package app.auth.rx

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType

import app.activity.BaseViewModel
import app.features.UserAccountRepository
import app.features2.AuthorizationRepository
import app.features2.LoginRepository
import app.process.combineLatest
import app.validation2.FieldStatus
import app.rx.consumableActionStream
import auth.validation.EmailValidator
import auth.validation.PasswordValidator
import resultstate.ActionStatus

class SignInViewModel(
        private val userAccountRepository: UserAccountRepository,
        internal val loginUseCase: LoginRepository,
        val authControllerRepository: AuthorizationRepository,
        private val emailValidationDelegate: EmailValidator,
        private val passwordValidationDelegate: PasswordValidator
) : BaseViewModel<TrackableEventBase, SignInUiData>() {

    override fun transform(upstream: Observable<TrackableEventBase>): Observable<SignInUiData> {
        // Close clicks emit no UI state. Merging this completable only runs the repository call
        // and passes on its completion or error.
        val closeClicksStream: Completable = upstream
                .ofType<CloseClickedUiEvent>()
                .flatMapCompletable(CloseClickedFlowMapper(this))
        // Because of flatMap, each click starts its own login without cancelling earlier ones, so
        // their statuses can interleave.
        val signInClickStream: Observable<out ActionStatus> = upstream.ofType<SignInClickedUiEvent>()
                .flatMap(LoginMapper(this))
        val flowShownStream = upstream.ofType<AuthFlowShownEvent>()
        val signInResultStream = flowShownStream
                .consumableActionStream(signInClickStream)
                .doOnNext(SignInEventLogger)

        // Only false values of isAnonymous pass, so the auth-flow mapper runs only for
        // non-anonymous users.
        val dismissWhenAnonymous = userAccountRepository.isAnonymous().filter(Boolean::not)
                .flatMapCompletable(AuthFlowShownMapper(this))

        val uiStateStream = this.combineLatest<SignInUiData, FieldStatus, FieldStatus, ActionStatus>(
                emailValidationDelegate.validateEmail(upstream),
                passwordValidationDelegate.validatePassword(upstream),
                signInResultStream,
                ::SignInUiData
        )
                .mergeWith(closeClicksStream)
                .doOnNext(AuthStatusErrorLogger)
                .mergeWith(dismissWhenAnonymous)
        return uiStateStream
    }
}
