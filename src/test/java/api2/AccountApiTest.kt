package api2

import android.app.Application
import app.vpn.AuthMethod
import app.vpn.EliteToken
import app.vpn.PackageId
import com.anchorfree.architecture.data.exception.NoInternetConnectionException
import com.anchorfree.eliteapi.exceptions.IOEliteRequestException
import com.anchorfree.eliteapi.exceptions.LoginException
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The account jobs through the API wrapper, the API service and the protobuf-over-AES transport to
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountApiTest {
    private val fixture = BackendFixture()
    private val wrapper = fixture.apiWrapper()

    @After
    fun tearDown() = fixture.close()

    @Test
    fun statusOnStartGivesTheAnonymousUserWithItsPackagesAndKeepsItsToken() {
        val user = wrapper.fetchUser().blockingGet()

        assertTrue(user.isAnonymous())
        assertEquals(listOf(PackageId.ANTIVIRUS_FREE), user.userStatus.packageDetails.map { it.id })
        assertTrue(user.userStatus.packageDetails.single().isActive)
        assertTrue(fixture.tokens.token.isNotEmpty())
        assertEquals(fixture.tokens.token, user.tokens.single().token)
        assertEquals(listOf("status"), fixture.standIn.calls())
    }

    @Test
    fun signUpSignOutSignInAndRemoveChangeTheUserAndToken() {
        val anonymousToken = wrapper.fetchUser().blockingGet().tokens.single().token

        val signedUp = wrapper.signUp(AuthMethod.email("ann@example.com", "Secret#12")).blockingGet()
        assertFalse(signedUp.isAnonymous())
        assertEquals("ann@example.com", signedUp.getUserLogin())
        assertNotEquals(anonymousToken, fixture.tokens.token)

        val signedOut = wrapper.signOut().blockingGet()
        assertTrue(signedOut.isAnonymous())
        assertEquals("", fixture.tokens.token)

        val signedIn = wrapper.signIn(AuthMethod.email("ann@example.com", "Secret#12")).blockingGet()
        assertEquals("ann@example.com", signedIn.getUserLogin())
        assertEquals(signedIn.tokens.filterIsInstance<EliteToken>().single().token, fixture.tokens.token)
        assertEquals("ann@example.com", wrapper.fetchUser().blockingGet().getUserLogin())

        assertTrue(wrapper.removeUser().blockingGet())
        assertEquals("", fixture.tokens.token)
        assertTrue(wrapper.fetchUser().blockingGet().isAnonymous())
    }

    @Test
    fun aWrongPasswordComesBackAsALoginException() {
        wrapper.signUp(AuthMethod.email("bob@example.com", "Secret#12")).blockingGet()
        val tokenBefore = fixture.tokens.token

        val error = wrapper.signIn(AuthMethod.email("bob@example.com", "wrong-one")).materialize().blockingGet().error!!

        assertTrue(error is LoginException)
        assertEquals(403, (error as LoginException).errorCode)
        assertEquals(tokenBefore, fixture.tokens.token)
    }

    @Test
    fun signingUpWithAnEmailInUseIsALoginException() {
        wrapper.signUp(AuthMethod.email("eve@example.com", "Secret#12")).blockingGet()

        val error = wrapper.signUp(AuthMethod.email("eve@example.com", "Other#123")).materialize().blockingGet().error!!

        assertEquals(405, (error as LoginException).errorCode)
    }

    @Test
    fun restorePasswordMailsASignInLink() {
        wrapper.signUp(AuthMethod.email("cat@example.com", "Secret#12")).blockingGet()

        wrapper.restorePassword(AuthMethod.email("cat@example.com")).blockingAwait()

        assertEquals(1, fixture.standIn.mailTo("cat@example.com").size)
    }

    @Test
    fun withoutNetworkTheCallFailsAsNoInternetConnection() {
        fixture.online = false
        val offline = fixture.okHttp().newBuilder().dns(object : Dns {
            override fun lookup(hostname: String): List<InetAddress> = throw UnknownHostException(hostname)
        }).build()
        val offlineWrapper = fixture.apiWrapper(fixture.api(offline, fixture.standIn.address().replace("127.0.0.1", "localhost")))

        val error = offlineWrapper.fetchUser().materialize().blockingGet().error!!

        assertTrue(error is IOEliteRequestException)
        assertTrue(error.cause is NoInternetConnectionException)
        assertTrue(fixture.standIn.calls().isEmpty())
    }
}
