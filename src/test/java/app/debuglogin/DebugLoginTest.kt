package app.debuglogin

import android.app.Application
import android.os.Looper
import api2.BackendFixture
import app.features.UserAccountRepository
import app.rx.BroadcastObservable
import app.vpn.AuthMethod
import com.anchorfree.kraken.client.User
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The debug login by broadcast, against the backend stand-in through the app's API wrapper. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebugLoginTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val fixture = BackendFixture()
    private val api = fixture.apiWrapper()
    private val updatedUsers = mutableListOf<User>()

    /** The account repository as far as the receiver uses it: the user it is told about. */
    private val accounts = Proxy.newProxyInstance(
        UserAccountRepository::class.java.classLoader, arrayOf(UserAccountRepository::class.java)
    ) { _, method, args ->
        when (method.name) {
            "updateUserStatus" -> { updatedUsers.add(args[0] as User); null }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as UserAccountRepository

    private val receiver = DebugLoginReceiver(app, api, accounts, BroadcastObservable(app), fixture.schedulers)

    @After
    fun tearDown() = fixture.close()

    @Test
    fun signInBroadcastSignsInAtTheBackendAndTellsTheUser() {
        api.signUp(AuthMethod.email("ann@example.com", "Secret#12")).blockingGet()
        api.signOut().blockingGet()
        receiver.register(app)

        app.sendBroadcast(DebugLoginReceiver.getSignInIntent(app, "ann@example.com", "Secret#12"))
        shadowOf(Looper.getMainLooper()).idle()

        val user = updatedUsers.single()
        assertFalse(user.isAnonymous())
        assertEquals("ann@example.com", user.getUserLogin())
        assertEquals("User changed:\nisAnonymous=false;\nelite=false;\nlogin=ann@example.com", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFailedSignInShowsTheErrorAndEndsTheReceiver() {
        receiver.register(app)

        app.sendBroadcast(DebugLoginReceiver.getSignInIntent(app, "nobody@example.com", "Wrong#123"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Error: "))

        // the stream completed on the error: a later sign-out broadcast is not handled
        app.sendBroadcast(DebugLoginReceiver.getSignOutIntent(app))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(updatedUsers.isEmpty())
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
