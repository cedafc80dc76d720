package app.checkinbox

import android.app.Application
import android.os.Looper
import api2.BackendFixture
import com.anchorfree.architecture.data.exception.NoInternetConnectionException
import com.anchorfree.eliteapi.exceptions.IOEliteRequestException
import io.reactivex.rxjava3.observers.TestObserver
import io.reactivex.rxjava3.subjects.PublishSubject
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns
import org.junit.After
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
 * The check-inbox presenter over the user repository and the backend stand-in: a resend mails the
 * sign-in link to the address again; without network it fails with the missing connection as cause.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckInboxPresenterTest {
    private val fixture = BackendFixture()
    private var online = true
    private val okHttp = fixture.okHttp().newBuilder().dns(object : Dns {
        override fun lookup(hostname: String): List<InetAddress> =
            if (online) Dns.SYSTEM.lookup(hostname) else throw UnknownHostException(hostname)
    }).build()
    private val repository = fixture.userRepository(
        fixture.apiWrapper(fixture.api(okHttp, fixture.standIn.address().replace("127.0.0.1", "localhost")))
    )
    private val presenter = CheckInboxPresenter(repository).apply { appSchedulers = fixture.schedulers; ucr = tracking.source.UcrDispatcher() }
    private val events = PublishSubject.create<UiEvent>()

    @After
    fun tearDown() = fixture.close()

    /** Waits (running the main looper) until the screen's data satisfies the condition. */
    private fun TestObserver<LinkDeviceUiData>.awaitData(condition: (LinkDeviceUiData) -> Boolean): LinkDeviceUiData {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            values().lastOrNull()?.takeIf(condition)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no such data; shown: ${values()}")
    }

    private fun signedOutAccount(email: String) {
        repository.createAccount(email, "Secret#12").blockingGet()
        repository.logOut().blockingAwait()
    }

    @Test
    fun aResendMailsTheSignInLinkAgain() {
        signedOutAccount("gus@example.com")
        val shown = presenter.observe(events).test()
        assertFalse(shown.awaitData { it.linkDeviceResult.state == ResultState.IDLE }.isSignedIn)

        events.onNext(ResendEmailEvent("scn_link_sent", "btn_resend_email", "gus@example.com"))

        shown.awaitData { it.linkDeviceResult.state == ResultState.SUCCESS }
        assertEquals(1, fixture.standIn.mailTo("gus@example.com").size)
    }

    @Test
    fun withoutNetworkTheResendFailsAsNoInternetConnection() {
        signedOutAccount("hep@example.com")
        val shown = presenter.observe(events).test()
        online = false
        fixture.online = false
        okHttp.connectionPool.evictAll()

        events.onNext(ResendEmailEvent("scn_link_sent", "btn_resend_email", "hep@example.com"))

        val status = shown.awaitData { it.linkDeviceResult.state == ResultState.ERROR }.linkDeviceResult
        // The API's transport error, caused by the missing connection.
        assertTrue(status.t.toString(), status.t is IOEliteRequestException)
        assertTrue(status.t!!.cause is NoInternetConnectionException)
    }
}
