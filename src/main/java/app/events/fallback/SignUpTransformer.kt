/*
 * Turns the sign-up event stream into SignUpUiData states. The upstream is split by event type:
 * close clicks mark the auth flow as shown, sign-up clicks run the sign-up call, consumed-status
 * events drive the consumable status stream, and validation inputs feed the email and password
 * checks. The latest email error, password error, password check result and sign-up status are
 * combined through SignUpUiDataFactory. The close-click side effect is merged in, so it runs only
 * while the returned stream is subscribed.
 */
package app.events.fallback

import app.activity.BaseViewModel
import app.features2.AuthControllerRepository
import app.features2.SignUpUseCase
import app.process.combineLatest
import app.rx.consumableActionStream
import app.validation.RuleBasedValidator
import app.validation2.FieldStatus
import app.validation2.ValidationInput
import auth.validation.EmailValidationDelegate
import auth.validation.NewPasswordValidationDelegate
import com.google.common.base.Optional
import io.reactivex.rxjava3.core.Observable
import resultstate.ActionStatus

class SignUpTransformer(
    internal val authControllerRepository: AuthControllerRepository,
    internal val signUpUseCase: SignUpUseCase,
    internal val newPasswordValidator: RuleBasedValidator,
    emailValidationDelegate: EmailValidationDelegate,
    private val passwordValidationDelegate: NewPasswordValidationDelegate
) : BaseViewModel<FallbackEventBase, SignUpUiData>() {

    private val emailValidationDelegate: EmailValidationDelegate = emailValidationDelegate
    override fun transform(upstream: Observable<FallbackEventBase>): Observable<SignUpUiData> {

        // A Completable emits no items, so merging it into the output adds only its side effect.
        val actionUseCases = upstream.ofType(CloseClickedUiEvent::class.java)
            .flatMapCompletable(AuthFlowShownFunction(this))

        // replay(1).autoConnect() runs each sign-up call once, even though two chains read this
        // stream. It also hands the last status to a later subscriber. It connects on the first
        // subscription and does not disconnect afterwards.
        val signUpStatus: Observable<ActionStatus> = upstream.ofType(SignUpClickedUiEvent::class.java)
            .flatMap(SignUpMapper(this))
            .replay(1)
            .autoConnect()

        val onSignUpClicks: Observable<ActionStatus> = upstream.ofType(SignUpStatusConsumedUiEvent::class.java)
            .consumableActionStream(signUpStatus)

        val validationFallbackEvents: Observable<ValidationInput> =
            upstream.ofType(ValidationInput::class.java)
                .share()

        // startWithItem(absent) gives this source a value before the first validation input
        // arrives.
        val passwordValidationResultOptional11: Observable<Optional<PasswordValidationResult>> =
            validationFallbackEvents.map(
                PasswordValidationOptionalMapper(
                    this
                )
            ).startWithItem(Optional.absent())

        // Validation errors from typing, plus password errors reported back by the sign-up call
        val newPasswordValidationResult: Observable<FieldStatus> = passwordValidationDelegate.validatePassword(upstream).mergeWith(
            signUpStatus.map(PasswordValidationMapper)
                .filter(NonNoneErrorPredicate)
        )

        return this.combineLatest(
            emailValidationDelegate.validateEmail(upstream),
            newPasswordValidationResult,
            passwordValidationResultOptional11,
            onSignUpClicks,
            SignUpUiDataFactory
        ).mergeWith(actionUseCases)
    }

}
