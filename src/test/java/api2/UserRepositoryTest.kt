package api2

import android.app.Application
import android.net.Uri
import app.vpn.AuthMethod
import app.vpn.PackageId
import com.anchorfree.eliteapi.exceptions.IOEliteRequestException
import com.anchorfree.eliteapi.exceptions.LoginException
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
import org.robolectric.annotation.Config

/**
 * The account jobs through the user repository (over the API wrapper, the API service and the
 * transport to the backend stand-in): each changes the stored user and the token accordingly.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserRepositoryTest {
    private val fixture = BackendFixture()
    private val wrapper = fixture.apiWrapper()
    private val repository = fixture.userRepository(wrapper)

    @After
    fun tearDown() = fixture.close()

    @Test
    fun theStatusOnStartIsStoredAsTheAnonymousUserWithItsPackages() {
        assertTrue(fixture.userStorage.defaultUserStream())

        repository.refreshUser().blockingAwait()

        val stored = fixture.userStorage.user
        assertTrue(stored.isAnonymous())
        assertEquals(listOf(PackageId.ANTIVIRUS_FREE), stored.userStatus.packageDetails.map { it.id })
        assertFalse(fixture.userStorage.defaultUserStream())
        assertTrue(fixture.tokens.token.isNotEmpty())
        assertEquals(stored, repository.currentUserStream.blockingFirst())
    }

    @Test
    fun signUpSignOutSignInAndRemoveChangeTheStoredUserAndToken() {
        repository.fetchUser().blockingGet()
        val anonymousToken = fixture.tokens.token

        repository.createAccount("ann@example.com", "Secret#12").blockingGet()
        assertEquals("ann@example.com", repository.currentEmail)
        assertFalse(anonymousToken == fixture.tokens.token)
        repository.checkIsSignedIn().blockingAwait()

        repository.logOut().blockingAwait()
        assertTrue(repository.currentUser.isAnonymous())
        assertEquals("", fixture.tokens.token)

        repository.login("ann@example.com", "Secret#12").blockingGet()
        assertEquals("ann@example.com", fixture.userStorage.user.getUserLogin())
        assertTrue(fixture.tokens.token.isNotEmpty())

        repository.removeUser().blockingAwait()
        assertTrue(fixture.userStorage.user.isAnonymous())
        assertEquals("", fixture.tokens.token)
        assertTrue(fixture.userStorage.defaultUserStream())
    }

    @Test
    fun restorePasswordMailsTheLinkThatSignsTheDeviceInThroughTheUniversalLink() {
        repository.createAccount("dan@example.com", "Secret#12").blockingGet()
        repository.logOut().blockingAwait()

        repository.resetPassword("dan@example.com").blockingAwait()
        assertTrue(repository.fetchUser().blockingGet().isAnonymous())
        val mailed = Uri.parse(fixture.standIn.mailTo("dan@example.com").single())
        val resolved = repository.processUniversalLink(mailed).blockingGet()
        wrapper.magicLinkSignIn(resolved.toString()).blockingAwait()
        repository.fetchUser().blockingGet()

        assertEquals("dan@example.com", repository.currentEmail)
        assertFalse(repository.currentUser.isAnonymous())
    }

    @Test
    fun aWrongPasswordFailsAsALoginExceptionAndKeepsTheStoredUser() {
        repository.createAccount("bob@example.com", "Secret#12").blockingGet()
        repository.logOut().blockingAwait()
        val before = fixture.userStorage.user

        val error = repository.login("bob@example.com", "wrong-one").materialize().blockingGet().error

        assertTrue(error is LoginException)
        assertEquals(before, fixture.userStorage.user)
    }

    @Test
    fun withoutNetworkTheFetchFailsAndTheStoredUserStays() {
        fixture.online = false
        val offline = fixture.okHttp().newBuilder().dns(object : Dns {
            override fun lookup(hostname: String): List<InetAddress> = throw UnknownHostException(hostname)
        }).build()
        val offlineRepository = fixture.userRepository(
            fixture.apiWrapper(fixture.api(offline, fixture.standIn.address().replace("127.0.0.1", "localhost")))
        )

        val error = offlineRepository.fetchUser().materialize().blockingGet().error

        assertTrue(error is IOEliteRequestException)
        assertTrue(fixture.userStorage.defaultUserStream())
        assertTrue(fixture.userStorage.user.isAnonymous())
    }
}
