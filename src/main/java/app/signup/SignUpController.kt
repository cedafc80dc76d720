/*
 * Sign-up screen that combines several input sources into one event stream and renders each
 * SignUpUiData state it receives. Sign-up button clicks, password text changes, email validation
 * events and events this screen emits itself are merged into a single observable. Each new state
 * updates the email error, the password-rule checklist and the button's enabled and progress
 * state. It then reacts to the sign-up result: on error it shows a message, and on success it
 * navigates back. In both of those cases it pushes a FallbackEvent back through the internal
 * relay.
 */
package app.signup

import adapter.ItemAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import timber.log.Timber
import app.events.fallback.FallbackEvent
import app.events.fallback.FallbackEventBase
import app.events.fallback.SignUpUiData
import com.anchorfree.architecture.data.exception.NoInternetConnectionException
import com.anchorfree.architecture.usecase.UserAlreadyExists
import com.anchorfree.eliteapi.exceptions.LoginException
import com.anchorfree.ultraav.R
import app.ui.MessageWrappers
import com.jakewharton.rxbinding4.widget.textChanges
import com.jakewharton.rxrelay3.Relay
import com.jakewharton.rxrelay3.PublishRelay
import resultstate.ResultState
import io.reactivex.rxjava3.core.Observable
import app.emailinput.EmailInputValidator
import app.email.EmailAccountPicker
import app.ui.enableBackButton
import app.ui.makeUnderlinesClickable
import app.ui.makeUnderlinesWebLinks
import app.ui.preventFocus
import app.conductor.routing.popToTagOrRoot
import signin.ShowKeyboardRunnable
import t.ClickAction
import app.injection.AvWebLinks
import app.injection.BaseAvActivity
import app.ui.binding.SignUpBinding

class SignUpController(bundle: Bundle) :
    BaseAvActivity<FallbackEventBase, SignUpUiData, SignUpExtras, SignUpBinding>(bundle) {

    /**
     * Must be assigned before the first updateWithData call whose password result is non-null,
     * otherwise reading it throws UninitializedPropertyAccessException.
     */
    internal lateinit var validationRulesFactory: ValidationRulesFactory

    override val screenName = TAG

    private val hasToolbar = true

    /**
     * A PublishRelay keeps no buffer, so an event accepted while nothing is subscribed is dropped
     * rather than replayed.
     */
    private val uiEventsRelay: Relay<FallbackEventBase> = PublishRelay.create()

    // Both delegates are created on first access through provider functions bound to this screen.
    private val emailInputFieldValidator: EmailInputValidator by lazy(EmailFieldProvider(this))

    private val validationRulesAdapter: ItemAdapter by lazy(ValidationRulesProvider(this))

    /**
     * Must be assigned before onActivityResult runs, because it is read there unconditionally.
     */
    lateinit var emailAutoComplete: EmailAccountPicker

    constructor(extras: SignUpExtras) : this(extras.toBundle(null))

    override fun SignUpBinding.createEventObservable(): Observable<FallbackEventBase> {
        // doAfterNext hides the keyboard only after the mapped event has been delivered
        // downstream.
        val signUpClicks = binding.signUpCta
            .clicks()
            .map(SignUpClickMapper(binding, this@SignUpController))
            .doAfterNext(HideKeyboardConsumer(this@SignUpController))

        val passwordChanges = binding.signUpPassword
            .textChanges()
            .map(TrimTextMapper)

        // The merge forwards events from all four sources in the order they happen, and fails the
        // whole stream if any single source errors.
        return Observable.merge(
            listOf(
                uiEventsRelay,
                signUpClicks,
                passwordChanges,
                emailInputFieldValidator.emailValidationEvents().cast(FallbackEventBase::class.java)
            )
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun SignUpBinding.afterViewCreated() {
        binding.signUpToolbar.enableBackButton()
        // The rules list uses a one-column grid, and the item animator is cleared so each
        // submitted list is shown without change animations.
        binding.signUpPasswordValidationRulesList.apply {
            layoutManager = GridLayoutManager(context, 1)
            adapter = validationRulesAdapter
            itemAnimator = null
        }
        binding.signUpEmail.setOnFocusChangeListener(EmailFocusListener(binding, this@SignUpController))
        binding.singUpSignInCta.makeUnderlinesClickable(
            arrayOf(ClickAction(14, this@SignUpController, binding)),
            R.style.UltraTheme_Text_Link_L4,
            true
        )
        // The two web links are listed in the same order as the click actions with indices 0 and
        // 1, so reordering one list needs the same change in the other.
        binding.signUnDisclaimer.makeUnderlinesWebLinks(
            arrayOf(
                AvWebLinks.TERMS_OF_SERVICE,
                AvWebLinks.PRIVACY_POLICY
            ),
            R.style.UltraTheme_Text_Link_L4,
            true,
            false,
            listOf(
                LegalLinkClickAction(this@SignUpController, 0),
                LegalLinkClickAction(this@SignUpController, 1)
            )
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): SignUpBinding {
        return SignUpBinding.inflate(inflater, container, false)
    }

    override fun SignUpBinding.updateWithData(newData: SignUpUiData) {
        emailInputFieldValidator.afterValidation(newData.emailError)
        // A missing password result becomes null. The button is then disabled and an empty list
        // hides the checklist. When the rules exist but valid is false, the checklist shows while
        // the button stays disabled.
        val passwordRules = newData.passwordValidationResult.orNull()
        binding.signUpCta.setEnabled(passwordRules?.valid == true)
        val items = passwordRules?.let { validationRulesFactory.createItems(it) } ?: emptyList()
        validationRulesAdapter.submitList(items)
        binding.signUpPasswordValidationRulesList.isVisible = items.isNotEmpty()

        val signUp = newData.signUpStatus
        Timber.d(signUp.state.toString())
        when (signUp.state) {
            ResultState.ERROR -> {
                binding.signUpCta.hideProgress()
                // The throwable may be null, in which case the when below falls through to the
                // generic message.
                val error = signUp.t
                Timber.w(error, error?.message)
                MessageWrappers.showError(
                    avActivity,
                    when (error) {
                        is NoInternetConnectionException ->
                            R.string.error_no_internet
                        is UserAlreadyExists, is LoginException ->
                            R.string.email_is_in_use
                        else -> R.string.something_went_wrong
                    },
                    binding.signUpToolbar
                )
                // The error message is shown first; accepting on the relay then emits
                // FallbackEvent synchronously to the merged stream.
                uiEventsRelay.accept(FallbackEvent)
            }
            ResultState.IDLE -> binding.signUpCta.hideProgress()
            ResultState.IN_PROGRESS -> binding.signUpCta.showProgress()
            ResultState.SUCCESS -> {
                // FallbackEvent is emitted before progress is hidden and before the screen pops
                // itself, so subscribers still receive it while the screen is attached.
                uiEventsRelay.accept(FallbackEvent)
                binding.signUpCta.hideProgress()
                avActivity.onAccountCreated()
                // Pops back to the screen tagged extras.targetScreenTag, or to the root if no
                // screen has that tag.
                router.popToTagOrRoot(extras.targetScreenTag)
                MessageWrappers.showMessage(avActivity, R.string.screen_sign_up_success_message, 0.0f, null, 14)
            }
            else -> Unit
        }
    }

    /**
     * hasToolbar is a constant true, so keyboard detection is always enabled.
     */
    override fun isKeyboardDetectionEnabled(): Boolean = hasToolbar

    /**
     * Only a picked email is handled here; any other result, including one with no email, goes to
     * the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        with(binding) {
            val email = emailAutoComplete.handleEmailAutoCompleteActivityResult(
                requestCode,
                resultCode,
                data
            )

            if (email != null) {
                signUpEmail.setText(email)
                signUpPassword.requestFocus()
                // Focus moves to the password field with the cursor at the end of its current
                // text, which is 0 when the text is null.
                with(signUpPassword) { setSelection(text?.length ?: 0) }
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onAttach(view: View) {
        with(binding) {
            // The base attach runs before the keyboard logic. The keyboard request is posted to
            // the view so it runs after the current layout pass.
            super.onAttach(view)
            if (extras.isFocusedOnLaunch) {
                signUpEmail.post(ShowKeyboardRunnable(signUpEmail, 1))
            } else {
                signUpEmail.preventFocus()
            }
        }
    }

    override fun onHostVisibilityChanged(visible: Boolean) {
        with(binding) {
            // When the host becomes visible, the keyboard is requested after a 300 ms delay;
            // nothing happens when the host is hidden.
            if (visible) signUpEmail.postDelayed(ShowKeyboardRunnable(signUpEmail, 20), 300)
        }
    }

    companion object {
        /**
         * Serves as the screen name here and as the tag the navigator looks up before pushing.
         */
        const val TAG = "scn_create_account"
    }
}
