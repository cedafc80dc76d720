package app.signup

import android.app.Application
import android.os.Looper
import api2.BackendFixture
import app.auth.AuthValidationUseCaseImpl
import app.auth.SignUpUseCaseImpl
import app.events.fallback.FallbackEventBase
import app.events.fallback.PasswordValidationUiEvent
import app.events.fallback.SignUpClickedUiEvent
import app.events.fallback.SignUpTransformer
import app.events.fallback.SignUpUiData
import app.features2.AuthorizationRepository
import app.features2.MarketingConsentRepository
import app.rx.DefaultThreadSchedulers
import app.validation.PasswordRule
import app.validation.RuleBasedValidator
import app.validation2.ValidationStatus
import auth.validation.EmailValidator
import auth.validation.PasswordValidator
import com.anchorfree.eliteapi.exceptions.LoginException
import io.reactivex.rxjava3.observers.TestObserver
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resultstate.ResultState

/**
 * The sign-up presenter as the graph builds it (SignUpControllerMembersInjector) over the user
 * repository and the backend stand-in: the password rules tick as the user types, a valid email
 * and password create the account, and an email in use comes back as the error the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpPresenterTest {
    private val fixture = BackendFixture()
    private val repository = fixture.userRepository()
    private val validation = AuthValidationUseCaseImpl(app.auth.EmailValidator(), app.auth.PasswordValidator())
    private val presenter = SignUpTransformer(
        AuthorizationRepository.Companion.getEMPTY(),
        SignUpUseCaseImpl(repository, validation, app.auth.PasswordValidator(), MarketingConsentRepository.Companion.getEMPTY()),
        RuleBasedValidator(),
        EmailValidator(validation),
        PasswordValidator(validation)
    ).apply { appSchedulers = DefaultThreadSchedulers(); ucr = tracking.source.UcrDispatcher() }
    private val events = PublishSubject.create<FallbackEventBase>()
    private val shown: TestObserver<SignUpUiData> = presenter.observe(events).test()

    @After
    fun tearDown() {
        shown.dispose()
        fixture.close()
    }

    /** As the screen's sign-up button sends it: the password twice, no marketing consent. */
    private fun signUp(email: String, password: String) =
        events.onNext(SignUpClickedUiEvent("scn_create_account", "btn_sign_up", email, password, password, false, false))

    private fun awaitData(condition: (SignUpUiData) -> Boolean): SignUpUiData {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shown.assertNoErrors().values().lastOrNull()?.takeIf(condition)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no such data; shown: ${shown.values()}")
    }

    /**
     * The presenter subscribes its sources on the io threads: the screen's first data shows that
     * they are listening, as a user only types once the screen shows.
     */
    @Before
    fun awaitTheScreen() {
        awaitData { true }
        Thread.sleep(200)
    }

    @Test
    fun thePasswordRulesTickAsTheUserTypes() {
        events.onNext(PasswordValidationUiEvent("abc1"))
        val weak = awaitData { it.passwordValidationResult.isPresent }.passwordValidationResult.get()
        assertFalse(weak.valid)
        assertEquals(
            mapOf(
                PasswordRule.HAS_LOWERCASE_CHAR to true, PasswordRule.HAS_UPPERCASE_CHAR to false,
                PasswordRule.HAS_SYMBOL to false, PasswordRule.HAS_NUMBER to true, PasswordRule.EIGHT_CHARS to false
            ),
            weak.resultByRule
        )

        events.onNext(PasswordValidationUiEvent("Abc#1234"))
        assertTrue(awaitData { it.passwordValidationResult.get().inputValue == "Abc#1234" }.passwordValidationResult.get().valid)
    }

    @Test
    fun aValidEmailAndPasswordCreateTheAccount() {
        signUp("eve@example.com", "Secret#12")

        awaitData { it.signUpStatus.state == ResultState.SUCCESS }
        assertEquals("eve@example.com", repository.currentEmail)
        assertFalse(repository.currentUser.isAnonymous())
    }

    @Test
    fun anEmailInUseFailsWithTheErrorTheScreenShowsAsInUse() {
        repository.createAccount("fay@example.com", "Secret#12").blockingGet()
        repository.logOut().blockingAwait()

        signUp("fay@example.com", "Other#123")

        val failed = awaitData { it.signUpStatus.state == ResultState.ERROR }
        assertTrue(failed.signUpStatus.t.toString(), failed.signUpStatus.t is LoginException)
        assertTrue(repository.currentUser.isAnonymous())
    }

    @Test
    fun aMalformedEmailIsAFieldErrorAndNoAccountIsAskedFor() {
        signUp("fay@", "Secret#12")

        val failed = awaitData { it.emailError != ValidationStatus.NONE }
        assertEquals(ValidationStatus.WRONG_FORMAT, failed.emailError)
        assertTrue(fixture.standIn.calls().none { it == "signup" })
    }
}
