package signin

import android.app.Application
import android.os.Looper
import api2.BackendFixture
import app.auth.AuthValidationUseCaseImpl
import app.auth.LoginUseCaseImpl
import app.auth.rx.SignInClickedUiEvent
import app.auth.rx.SignInUiData
import app.auth.rx.SignInViewModel
import app.auth.rx.TrackableEventBase
import app.features2.AuthorizationRepository
import app.rx.DefaultThreadSchedulers
import app.validation2.ValidationStatus
import auth.validation.EmailValidator
import auth.validation.PasswordValidator
import com.anchorfree.eliteapi.exceptions.IOEliteRequestException
import com.anchorfree.eliteapi.exceptions.LoginException
import com.anchorfree.architecture.data.exception.NoInternetConnectionException
import io.reactivex.rxjava3.observers.TestObserver
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resultstate.ResultState

/**
 * The sign-in presenter as the graph builds it (SignInMembersInjector) over the user repository
 * and the backend stand-in: a click with email and password signs in; empty or malformed fields
 * and a wrong password come back as the statuses the screen turns into its messages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInPresenterTest {
    private val fixture = BackendFixture()
    private var online = true
    /** The client as the device sees it: offline, its host lookups fail. */
    private val okHttp = fixture.okHttp().newBuilder().dns(object : Dns {
        override fun lookup(hostname: String): List<InetAddress> =
            if (online) Dns.SYSTEM.lookup(hostname) else throw UnknownHostException(hostname)
    }).build()
    private val repository = fixture.userRepository(
        fixture.apiWrapper(fixture.api(okHttp, fixture.standIn.address().replace("127.0.0.1", "localhost")))
    )
    private val validation = AuthValidationUseCaseImpl(app.auth.EmailValidator(), app.auth.PasswordValidator())
    private val presenter = SignInViewModel(
        repository,
        LoginUseCaseImpl(repository, validation),
        AuthorizationRepository.Companion.getEMPTY(),
        EmailValidator(validation),
        PasswordValidator(validation)
    ).apply { appSchedulers = DefaultThreadSchedulers(); ucr = tracking.source.UcrDispatcher() }
    private val events = PublishSubject.create<TrackableEventBase>()
    private val shown: TestObserver<SignInUiData> = presenter.observe(events).test()

    @After
    fun tearDown() {
        shown.dispose()
        fixture.close()
    }

    private fun click(email: String, password: String) =
        events.onNext(SignInClickedUiEvent("scn_sign_in", "btn_sign_in", email, password, false, ""))

    /** Waits (running the main looper) until the screen's data satisfies the condition. */
    private fun awaitData(condition: (SignInUiData) -> Boolean): SignInUiData {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shown.assertNoErrors().values().lastOrNull()?.takeIf(condition)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no such data; shown: ${shown.values()}")
    }

    private fun signedOutAccount(email: String) {
        repository.createAccount(email, "Secret#12").blockingGet()
        repository.logOut().blockingAwait()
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
    fun emailAndPasswordSignTheUserIn() {
        signedOutAccount("ann@example.com")

        click("ann@example.com", "Secret#12")

        awaitData { it.authStatus.state == ResultState.SUCCESS }
        assertEquals("ann@example.com", repository.currentEmail)
    }

    @Test
    fun emptyAndMalformedFieldsComeBackAsFieldStatusesWithoutACall() {
        click("", "")
        val empty = awaitData { it.emailError != ValidationStatus.NONE && it.passwordError != ValidationStatus.NONE }
        assertEquals(ValidationStatus.EMPTY, empty.emailError)
        assertEquals(ValidationStatus.EMPTY, empty.passwordError)

        click("ann@", "Secret#12")
        // Each field's status comes on its own: the data settles once both have been checked.
        val malformed = awaitData { it.emailError == ValidationStatus.WRONG_FORMAT && it.passwordError != ValidationStatus.EMPTY }
        assertEquals(ValidationStatus.NONE, malformed.passwordError)
        assertTrue(fixture.standIn.calls().none { it == "signin" })
    }

    @Test
    fun aWrongPasswordIsAnErrorStatusWithTheLoginException() {
        signedOutAccount("bob@example.com")

        click("bob@example.com", "Wrong#123")

        val failed = awaitData { it.authStatus.state == ResultState.ERROR }
        assertTrue(failed.authStatus.t is LoginException)
        assertTrue(repository.currentUser.isAnonymous())
    }

    @Test
    fun withoutNetworkTheSignInFailsAsNoInternetConnection() {
        signedOutAccount("cat@example.com")
        online = false
        fixture.online = false
        okHttp.connectionPool.evictAll()

        click("cat@example.com", "Secret#12")

        val failed = awaitData { it.authStatus.state == ResultState.ERROR }
        // The API's transport error, caused by the missing connection.
        assertTrue(failed.authStatus.t.toString(), failed.authStatus.t is IOEliteRequestException)
        assertTrue(failed.authStatus.t!!.cause is NoInternetConnectionException)
    }
}
