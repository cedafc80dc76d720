package api2

import android.app.Application
import android.net.Uri
import app.auth2.UniversalLinkResolver
import app.vpn.AuthMethod
import com.anchorfree.eliteauth.CircularRedirectError
import com.anchorfree.eliteauth.UniversalLinkError
import com.anchorfree.eliteapi.exceptions.LoginException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A mailed sign-in link: the universal link resolves to the link the app signs in with, and the
 * device's session becomes the account's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MagicLinkTest {
    private val fixture = BackendFixture()
    private val wrapper = fixture.apiWrapper()
    private val resolver = UniversalLinkResolver(fixture.okHttp())

    @After
    fun tearDown() = fixture.close()

    private fun mailedLink(email: String): Uri {
        wrapper.signUp(AuthMethod.email(email, "Secret#12")).blockingGet()
        wrapper.signOut().blockingGet()
        wrapper.restorePassword(AuthMethod.email(email)).blockingAwait()
        return Uri.parse(fixture.standIn.mailTo(email).single())
    }

    @Test
    fun aMailedLinkSignsTheDeviceIn() {
        val link = mailedLink("dan@example.com")
        assertTrue(wrapper.fetchUser().blockingGet().isAnonymous())

        val resolved = resolver.processUniversalLink(link).blockingGet()
        wrapper.magicLinkSignIn(resolved.toString()).blockingAwait()

        val user = wrapper.fetchUser().blockingGet()
        assertFalse(user.isAnonymous())
        assertEquals("dan@example.com", user.getUserLogin())
    }

    @Test
    fun aUsedLinkComesBackAsAUniversalLinkErrorWithTheServersMessage() {
        val link = mailedLink("fay@example.com")
        resolver.processUniversalLink(link).blockingGet()

        val error = resolver.processUniversalLink(link).materialize().blockingGet().error!!

        assertTrue(error is UniversalLinkError)
        assertEquals(410, (error as UniversalLinkError).code)
        assertEquals("This link has expired", error.message)
    }

    @Test
    fun aLinkThatDoesNotRedirectIsACircularRedirect() {
        val resolved = resolver.processUniversalLink(mailedLink("ida@example.com")).blockingGet()

        val error = resolver.processUniversalLink(resolved).materialize().blockingGet().error!!

        assertTrue(error is CircularRedirectError)
    }

    @Test
    fun aResolvedLinkSignsInOnlyOnce() {
        val resolved = resolver.processUniversalLink(mailedLink("gus@example.com")).blockingGet()
        wrapper.magicLinkSignIn(resolved.toString()).blockingAwait()

        val error = wrapper.magicLinkSignIn(resolved.toString()).materialize<Any>().blockingGet().error!!

        assertTrue(error is LoginException)
    }
}
