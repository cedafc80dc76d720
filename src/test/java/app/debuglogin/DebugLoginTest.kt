/*
 * Tests DebugLoginReceiver inside the fully started app, against the backend from AccountStart.
 * Each test makes an account through the app's API wrapper, signs out, registers the receiver and
 * sends the sign-in broadcast. The receiver's effects are read from a proxy UserAccountRepository
 * that records every user passed to updateUserStatus, and from the latest toast. Any other
 * repository call throws UnsupportedOperationException. The second test checks that a wrong
 * password shows an error and that a later broadcast is still handled.
 */
package app.debuglogin

import android.app.Application
import app.features.UserAccountRepository
import app.rx.BroadcastObservable
import app.vpn.AuthMethod
import com.anchorfree.kraken.client.User
import com.anchorfree.ultraav.AccountStart
import com.anchorfree.ultraav.AccountStart.api
import com.anchorfree.ultraav.AccountStart.waitFor
import com.anchorfree.ultraav.AvApp
import com.anchorfree.ultraav.SignedAvApp
import java.lang.reflect.Proxy
import java.util.Collections
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendStandIn

/** The debug login by broadcast, against the backend stand-in through the started app's API wrapper. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedAvApp::class)
class DebugLoginTest {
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

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Synchronized so the receiver's side can add users while waitFor reads the list from the test
     * thread.
     */
    private val updatedUsers = Collections.synchronizedList(mutableListOf<User>())

    /** The account repository as far as the receiver uses it: the user it is told about. */
    private val accounts = Proxy.newProxyInstance(
        UserAccountRepository::class.java.classLoader, arrayOf(UserAccountRepository::class.java)
    ) { _, method, args ->
        when (method.name) {
            "updateUserStatus" -> { updatedUsers.add(args[0] as User); null }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as UserAccountRepository

    /**
     * Built per test instance with the app's own schedulers and a BroadcastObservable on the app;
     * nothing is received until a test calls register.
     */
    private val receiver = DebugLoginReceiver(app, api(), accounts, BroadcastObservable(app), (app as AvApp).appSchedulers)

    /** The app's calls on start are answered before a test's own, so that they don't cross. */
    @Before
    fun settle() = AccountStart.settle()

    @Test
    fun signInBroadcastSignsInAtTheBackendAndTellsTheUser() {
        // Sign-up then sign-out leaves an account the broadcast can sign in to, with nobody signed
        // in.
        api().signUp(AuthMethod.email("ann@example.com", "Secret#12")).blockingGet()
        api().signOut().blockingGet()
        receiver.register(app)

        app.sendBroadcast(DebugLoginReceiver.getSignInIntent(app, "ann@example.com", "Secret#12"))
        // Waits for both the recorded user and a toast, since the test checks both.
        waitFor("the user told") { updatedUsers.isNotEmpty() && ShadowToast.getTextOfLatestToast() != null }

        val user = updatedUsers.single()
        assertFalse(user.isAnonymous())
        assertEquals("ann@example.com", user.getUserLogin())
        // The toast lists anonymity, elite status and login, one per line after the header.
        assertEquals("User changed:\nisAnonymous=false;\nelite=false;\nlogin=ann@example.com", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFailedSignInShowsTheErrorAndALaterSignInIsStillHandled() {
        api().signUp(AuthMethod.email("bea@example.com", "Secret#12")).blockingGet()
        api().signOut().blockingGet()
        receiver.register(app)

        app.sendBroadcast(DebugLoginReceiver.getSignInIntent(app, "bea@example.com", "Wrong#123"))
        waitFor("the error shown") { ShadowToast.getTextOfLatestToast() != null }
        // The toast text doubles as the failure message when the Error: prefix is missing.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Error: "))
        // A failed sign-in must not report any user.
        assertTrue(updatedUsers.isEmpty())

        app.sendBroadcast(DebugLoginReceiver.getSignInIntent(app, "bea@example.com", "Secret#12"))
        waitFor("the user told") { updatedUsers.isNotEmpty() }
        // single() also shows that the failed attempt added no user before the successful one.
        assertEquals("bea@example.com", updatedUsers.single().getUserLogin())
    }
}
