package api2

import android.net.Uri
import com.anchorfree.eliteapi.exceptions.LoginException
import com.anchorfree.eliteauth.CircularRedirectError
import com.anchorfree.eliteauth.UniversalLinkError
import com.anchorfree.ultraav.AccountStart
import com.anchorfree.ultraav.AccountStart.accounts
import com.anchorfree.ultraav.AccountStart.api
import com.anchorfree.ultraav.SignedAvApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/**
 * A mailed sign-in link that can't sign in, through the started app's user repository and API
 * wrapper (AccountFromStartTest signs in with one): a used link, a link that does not redirect, a
 * resolved link used twice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedAvApp::class)
class MagicLinkTest {
    /**
     * The backend starts once before the first test and stops after the last, so every test in the
     * class shares its state.
     */
    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = AccountStart.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = AccountStart.stopBackend(backend)
    }

    private fun mailedLink(email: String): Uri {
        AccountStart.settle()
        accounts().createAccount(email, "Secret#12").blockingGet()
        AccountStart.settle()
        accounts().logOut().blockingAwait()
        accounts().resetPassword(email).blockingAwait()
        return Uri.parse(backend.mailTo(email).single())
    }

    @Test
    fun aUsedLinkComesBackAsAUniversalLinkErrorWithTheServersMessage() {
        val link = mailedLink("fay@example.com")
        // The first use of the link succeeds; only the second use of the same link fails.
        accounts().processUniversalLink(link).blockingGet()

        val error = accounts().processUniversalLink(link).materialize().blockingGet().error!!

        assertTrue(error is UniversalLinkError)
        // The error carries the server's status 410 and its message.
        assertEquals(410, (error as UniversalLinkError).code)
        assertEquals("This link has expired", error.message)
    }

    @Test
    fun aLinkThatDoesNotRedirectIsACircularRedirect() {
        // Resolving the mailed link gives a URI that no longer redirects when it is passed back
        // in.
        val resolved = accounts().processUniversalLink(mailedLink("ida@example.com")).blockingGet()

        val error = accounts().processUniversalLink(resolved).materialize().blockingGet().error!!

        assertTrue(error is CircularRedirectError)
    }

    @Test
    fun aResolvedLinkSignsInOnlyOnce() {
        val resolved = accounts().processUniversalLink(mailedLink("gus@example.com")).blockingGet()
        // The first sign-in with the resolved link completes, and the repeat below is refused.
        api().magicLinkSignIn(resolved.toString()).blockingAwait()

        val error = api().magicLinkSignIn(resolved.toString()).materialize<Any>().blockingGet().error!!

        assertTrue(error is LoginException)
    }
}
