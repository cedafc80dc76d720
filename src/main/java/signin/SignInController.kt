/*
 * Shows the sign-in form and merges its input into one event stream: sign-in clicks mapped to
 * SignInClickedUiEvent with the keyboard hidden after each, email validation events, the
 * password-toggle stream, and events pushed through uiEventsRelay. updateWithData renders each
 * SignInUiData: field errors, the CTA progress state and the auth result. Success pops the root
 * router back to extras.targetScreenTag; an error shows a message and pushes AuthFlowShownEvent
 * into the relay, so it re-enters the stream. The email validator is created lazily and reads the
 * layout from the current binding on each use.
 */
package signin

import actions.ClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.rx.AuthFlowShownEvent
import app.auth.rx.SignInUiData
import app.auth.rx.TrackableEventBase
import app.injection.BaseAvActivity
import com.anchorfree.architecture.data.exception.NoInternetConnectionException
import com.anchorfree.architecture.usecase.DeviceLimitExceeded
import com.anchorfree.architecture.usecase.InvalidCredentials
import com.anchorfree.eliteapi.exceptions.LoginException
import com.anchorfree.ultraav.R
import app.ui.MessageWrappers
import app.ui.binding.SignInBinding
import app.emailinput.EmailInputValidator
import io.reactivex.rxjava3.core.Observable
import app.screen.RouterProvider
import com.jakewharton.rxrelay3.Relay
import com.jakewharton.rxrelay3.PublishRelay
import resultstate.ResultState
import timber.log.Timber
import app.ui.EditorActionHandler
import app.ui.enableBackButton
import app.ui.hideError
import app.ui.makeUnderlinesClickable
import app.ui.preventFocus
import app.ui.showPasswordToggleWhenTextAvailable
import app.validation2.ValidationStatus

class SignInController(bundle: Bundle) :
  BaseAvActivity<TrackableEventBase, SignInUiData, SignInExtras, SignInBinding>(bundle) {

  constructor(extras: SignInExtras) : this(extras.toBundle(null))

  override val screenName = "scn_sign_in"

  override fun isKeyboardDetectionEnabled(): Boolean
    = backEnabled

  /**
   * True only when the screen was not opened with the email field focused, so the keyboard
   * requested in onAttach is not hidden again.
   */
  override fun shouldHideKeyboardOnAttach(): Boolean
    = emailEditable

  val emailEditable: Boolean = !extras.isFocusedOnLaunch

  val backEnabled: Boolean = true

  private val uiEventsRelay: Relay<TrackableEventBase> = PublishRelay.create()

  override fun SignInBinding.afterViewCreated() {
    signInToolbar.enableBackButton()
    signInEmail.setText(extras.email)
    signInCreateAccountCta.makeUnderlinesClickable(
        arrayOf(ClickListener(this@SignInController, 20)),
        R.style.UltraTheme_Text_Link_L4,
        true
    )
    signInPassword.setOnEditorActionListener(EditorActionHandler(this, 1))
  }

  override fun onAttach(view: View) {
    val binding = binding
    super.onAttach(view)
    // A focused launch posts the keyboard request to the email field's message queue, so it runs
    // after this attach pass; otherwise the email field is kept from taking focus.
    when (extras.isFocusedOnLaunch) {
      true -> {
        val signInEmail = binding.signInEmail
        signInEmail.post(ShowKeyboardRunnable(signInEmail, 0))
      }
      else -> binding.signInEmail.preventFocus()
    }
  }

  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup
  ): SignInBinding {
    val binding = SignInBinding.inflate(inflater, container, false)
    return binding
  }

  /**
   * doAfterNext hides the keyboard only after each click event has been passed downstream.
   */
  override fun SignInBinding.createEventObservable(): Observable<TrackableEventBase> {
    return Observable
        .merge(
            listOf(
                signInCta.clicks()
                    .map(SignInClickMapper(this@SignInController, this))
                    .doAfterNext(HideKeyboardConsumer(this@SignInController)),
                uiEventsRelay,
                emailInputFieldValidator.emailValidationEvents().cast(TrackableEventBase::class.java)
            )
        )
        .mergeWith(signInPassword.showPasswordToggleWhenTextAvailable())
  }

  override fun SignInBinding.updateWithData(newData: SignInUiData) {
    emailInputFieldValidator.afterValidation(newData.emailError)
    // bindingNullable skips the password error when the view is gone; any status other than NONE
    // shows the same message.
    newData.passwordError.let { it ->
      bindingNullable?.signInPasswordLayout
          ?.let { l ->
            when (it) {
              ValidationStatus.NONE -> l.hideError()
              else -> l.error = l.context
                  .getString(R.string.validation_error_password)
            }
          }
    }
    val authStatus = newData.authStatus
    Timber.i(authStatus.state.toString())
    when (authStatus.state) {
      ResultState.IDLE -> binding.signInCta.hideProgress()
      ResultState.IN_PROGRESS -> binding.signInCta.showProgress()
      ResultState.SUCCESS -> {
        binding.signInCta.hideProgress()
        avActivity.hideMessages()
        onSuccess()
      }
      ResultState.ERROR -> {
        binding.signInCta.hideProgress()
        authStatus.apply {
          Timber.w(t, t?.message)
          // Maps the error to a message: for example, InvalidCredentials and LoginException both
          // show incorrect_login_or_password, and any unlisted type falls back to
          // something_went_wrong.
          binding.onError(
              when (this.t) {
                is NoInternetConnectionException -> context.getString(R.string.error_no_internet)
                is InvalidCredentials,
                is LoginException ->
                  context.getString(R.string.incorrect_login_or_password)
                is DeviceLimitExceeded ->
                  context.getString(R.string.sign_in_error_device_limit_exceeded)
                else -> context.getString(R.string.something_went_wrong)
              }
          )
          // Sent after the message is shown; a PublishRelay delivers it only while the event
          // stream is subscribed.
          uiEventsRelay.accept(AuthFlowShownEvent.INSTANCE)
        }
      }
    }
  }

  private fun SignInBinding.onError(errorText: String) {
    MessageWrappers.showError(avActivity, errorText, 0.0f, signInToolbar, 6)
  }

  private fun onSuccess() {
    // Pops the root router back to the controller tagged targetScreenTag.
    RouterProvider.getRootRouter(this).popToTag(extras.targetScreenTag)
  }

  /**
   * Built on first access, from createEventObservable or updateWithData, by
   * EmailValidatorInitializer.
   */
  private val emailInputFieldValidator: EmailInputValidator by lazy(EmailValidatorInitializer(this))

  companion object {
    // Same value as screenName; openSignInScreen uses it to find an existing instance on the
    // stack.
    const val TAG = "scn_sign_in"
  }
}
